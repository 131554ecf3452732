/*
 * Collects six views of one screen layout and checks each, so a layout missing an id fails at bind
 * time with that id's resource name instead of later with a bare NullPointerException. Both
 * inflate overloads end in bind, the short one with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belravo.R;

/**
 * View binding for R.layout.activity_faq.
 */
public final class ActivityFaqBinding {
    /**
     * Kept as a plain View, so getRoot works whatever root element the layout uses.
     */
    private final View rootView;
    public final ImageView ivBack;
    public final RecyclerView rvFaq;
    public final TextView cvSpeakToUs;
    public final TextView tvChatSupport;
    public final Button btnLogin;
    public final RelativeLayout rlLoader;

    private ActivityFaqBinding(View rootView, ImageView ivBack, RecyclerView rvFaq, TextView cvSpeakToUs, TextView tvChatSupport, Button btnLogin, RelativeLayout rlLoader) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvFaq = rvFaq;
        this.cvSpeakToUs = cvSpeakToUs;
        this.tvChatSupport = tvChatSupport;
        this.btnLogin = btnLogin;
        this.rlLoader = rlLoader;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityFaqBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false even when attaching, since inflating with attach true would return
        // the parent, not this layout's root, and bind would search the parent.
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the screen's views; a missing one fails with its resource name. */
    public static ActivityFaqBinding bind(View rootView) {
        // Checks run in field order, so with several ids missing the error names iv_back first.
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        RecyclerView rvFaq = rootView.findViewById(R.id.rv_faq);
        if (rvFaq == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_faq));
        }
        TextView cvSpeakToUs = rootView.findViewById(R.id.cv_speak_to_us);
        if (cvSpeakToUs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cv_speak_to_us));
        }
        TextView tvChatSupport = rootView.findViewById(R.id.tv_chat_support);
        if (tvChatSupport == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_chat_support));
        }
        Button btnLogin = rootView.findViewById(R.id.btn_login);
        if (btnLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_login));
        }
        // The loader overlay is required like the rest, so a layout without rl_loader fails here
        // too.
        RelativeLayout rlLoader = rootView.findViewById(R.id.rl_loader);
        if (rlLoader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_loader));
        }
        // Only reached with every view found, so no field of the result is null.
        return new ActivityFaqBinding(rootView, ivBack, rvFaq, cvSpeakToUs, tvChatSupport, btnLogin, rlLoader);
    }
}
