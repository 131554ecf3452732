/*
 * Holds every view of the link-customising sheet. With these fields its owner can read the prefix
 * and suffix inputs, show the checking and availability labels for each, offer domains in a list,
 * and toggle the loader and publish button without repeated lookups. inflate creates the tree and
 * attaches it only on request, then passes the root to bind, which casts it and finds each child
 * by id. The constructor is public, so a caller may also assemble the binding from views it
 * already holds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belravo.R;

/**
 * Views of fragment_link, the "Generating Link" sheet where the prefix, suffix and domain of a new
 * link are customised before it is published.
 */
public final class FragmentLinkBinding {
    /**
     * bind casts the inflated root to this type, so the layout's top element must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final AppCompatEditText etFeedPrefix;
    public final AppCompatEditText etFeedSuffix;
    public final ImageView ivCancel;
    public final ImageView ivLink;
    public final LinearLayout llBtnPublish;
    public final RelativeLayout rlLoader;
    /**
     * Domain choices live in a RecyclerView, which shows nothing until an adapter and layout
     * manager are set on it.
     */
    public final RecyclerView rvDomainOption;
    public final TextView tvAvailablePrefix;
    public final TextView tvAvailableSuffix;
    /**
     * The prefix and the suffix each get a checking label with a timer, an available label and a
     * not-available label; the two sets mirror each other field for field.
     */
    public final TextView tvCheckingPrefix;
    public final TextView tvCheckingPrefixTimer;
    public final TextView tvCheckingSuffix;
    public final TextView tvCheckingSuffixTimer;
    public final TextView tvErrorText;
    public final TextView tvLinkTitle;
    public final TextView tvLinkUrl;
    public final TextView tvNotAvailablePrefix;
    public final TextView tvNotAvailableSuffix;
    public final TextView tvProducedLinkUrl;

    /**
     * Arguments must follow the field order exactly. Most of them are TextViews, so a swapped pair
     * still compiles but binds views to the wrong fields.
     */
    public FragmentLinkBinding(ConstraintLayout root,
            AppCompatEditText etFeedPrefix,
            AppCompatEditText etFeedSuffix,
            ImageView ivCancel,
            ImageView ivLink,
            LinearLayout llBtnPublish,
            RelativeLayout rlLoader,
            RecyclerView rvDomainOption,
            TextView tvAvailablePrefix,
            TextView tvAvailableSuffix,
            TextView tvCheckingPrefix,
            TextView tvCheckingPrefixTimer,
            TextView tvCheckingSuffix,
            TextView tvCheckingSuffixTimer,
            TextView tvErrorText,
            TextView tvLinkTitle,
            TextView tvLinkUrl,
            TextView tvNotAvailablePrefix,
            TextView tvNotAvailableSuffix,
            TextView tvProducedLinkUrl) {
        this.root = root;
        this.etFeedPrefix = etFeedPrefix;
        this.etFeedSuffix = etFeedSuffix;
        this.ivCancel = ivCancel;
        this.ivLink = ivLink;
        this.llBtnPublish = llBtnPublish;
        this.rlLoader = rlLoader;
        this.rvDomainOption = rvDomainOption;
        this.tvAvailablePrefix = tvAvailablePrefix;
        this.tvAvailableSuffix = tvAvailableSuffix;
        this.tvCheckingPrefix = tvCheckingPrefix;
        this.tvCheckingPrefixTimer = tvCheckingPrefixTimer;
        this.tvCheckingSuffix = tvCheckingSuffix;
        this.tvCheckingSuffixTimer = tvCheckingSuffixTimer;
        this.tvErrorText = tvErrorText;
        this.tvLinkTitle = tvLinkTitle;
        this.tvLinkUrl = tvLinkUrl;
        this.tvNotAvailablePrefix = tvNotAvailablePrefix;
        this.tvNotAvailableSuffix = tvNotAvailableSuffix;
        this.tvProducedLinkUrl = tvProducedLinkUrl;
    }

    /** Inflates fragment_link into parent (attached only when attachToParent) and binds it. */
    public static FragmentLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false lets the inflater generate LayoutParams from
        // the root's layout_ attributes, while the adding is left to the next step.
        View view = inflater.inflate(R.layout.fragment_link, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds the sheet's views under its root view. */
    public static FragmentLinkBinding bind(View view) {
        // findViewById searches the whole subtree under view, so these ids need only be unique
        // within this sheet; an id not found is passed on as null.
        return new FragmentLinkBinding((ConstraintLayout) view,
                view.findViewById(R.id.et_feed_prefix),
                view.findViewById(R.id.et_feed_suffix),
                view.findViewById(R.id.iv_cancel),
                view.findViewById(R.id.iv_link),
                view.findViewById(R.id.ll_btn_publish),
                view.findViewById(R.id.rl_loader),
                view.findViewById(R.id.rv_domain_option),
                view.findViewById(R.id.tv_available_prefix),
                view.findViewById(R.id.tv_available_suffix),
                view.findViewById(R.id.tv_checking_prefix),
                view.findViewById(R.id.tv_checking_prefix_timer),
                view.findViewById(R.id.tv_checking_suffix),
                view.findViewById(R.id.tv_checking_suffix_timer),
                view.findViewById(R.id.tv_errorText),
                view.findViewById(R.id.tv_link_title),
                view.findViewById(R.id.tv_link_url),
                view.findViewById(R.id.tv_not_available_prefix),
                view.findViewById(R.id.tv_not_available_suffix),
                view.findViewById(R.id.tv_produced_link_url));
    }
}
