/*
 * Binds the pre-login link screen: a link input with its error text, a generate button, a
 * play-video icon, a login text and a loader overlay. Both inflate overloads end in bind, which
 * looks up each view in turn and refuses to build the binding if any is absent, so callers can use
 * every field without null checks. The root is kept as a plain View and handed back by getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import com.belravo.R;

/**
 * View binding for R.layout.activity_generate_link_before_login.
 */
public final class GenerateLinkBinding {
    /**
     * Typed as View because bind accepts any root and never casts it.
     */
    private final View rootView;
    public final LinearLayout container;
    public final AppCompatEditText etFeedLink;
    public final TextView tvErrorText;
    public final LinearLayout llBtnGenerateLink;
    public final ImageView ivPlayVideo;
    public final TextView tvLogin;
    public final RelativeLayout rlLoader;

    private GenerateLinkBinding(View rootView, LinearLayout container, AppCompatEditText etFeedLink, TextView tvErrorText, LinearLayout llBtnGenerateLink, ImageView ivPlayVideo, TextView tvLogin, RelativeLayout rlLoader) {
        this.rootView = rootView;
        this.container = container;
        this.etFeedLink = etFeedLink;
        this.tvErrorText = tvErrorText;
        this.llBtnGenerateLink = llBtnGenerateLink;
        this.ivPlayVideo = ivPlayVideo;
        this.tvLogin = tvLogin;
        this.rlLoader = rlLoader;
    }

    public View getRoot() {
        return rootView;
    }

    public static GenerateLinkBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes get no LayoutParams until it is
        // attached somewhere, and nothing is added.
        return inflate(inflater, null, false);
    }

    public static GenerateLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false makes the inflater resolve the root's LayoutParams
        // against parent without adding it yet.
        View root = inflater.inflate(R.layout.activity_generate_link_before_login, parent, false);
        // A true flag with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the screen's views; a missing one fails with its resource name. */
    public static GenerateLinkBinding bind(View rootView) {
        // Lookups run in field order and stop at the first missing view, so the message names only
        // that one. For example, a layout lacking both tv_login and rl_loader reports tv_login.
        LinearLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            // getResourceName turns the int id into its package:id/name form, which makes the
            // message readable.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
        }
        AppCompatEditText etFeedLink = rootView.findViewById(R.id.et_feed_link);
        if (etFeedLink == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_feed_link));
        }
        TextView tvErrorText = rootView.findViewById(R.id.tv_errorText);
        if (tvErrorText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_errorText));
        }
        LinearLayout llBtnGenerateLink = rootView.findViewById(R.id.ll_btn_generate_link);
        if (llBtnGenerateLink == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_btn_generate_link));
        }
        ImageView ivPlayVideo = rootView.findViewById(R.id.iv_play_video);
        if (ivPlayVideo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_play_video));
        }
        TextView tvLogin = rootView.findViewById(R.id.tv_login);
        if (tvLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_login));
        }
        RelativeLayout rlLoader = rootView.findViewById(R.id.rl_loader);
        if (rlLoader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rl_loader));
        }
        return new GenerateLinkBinding(rootView, container, etFeedLink, tvErrorText, llBtnGenerateLink, ivPlayVideo, tvLogin, rlLoader);
    }
}
