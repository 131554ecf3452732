/*
 * Binds one top-source row of the analytics list: a social icon, its percentage text and a
 * ProgressBar. inflate resolves LayoutParams against the parent and attaches the row only on
 * request. bind requires all three children and throws NullPointerException naming the first
 * missing id, so the returned fields are non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.belravo.R;

/**
 * View binding for R.layout.item_top_source_social_media_analytics: the row's root and the views the adapter fills.
 */
public final class ItemSourceBinding {
    private final View rootView;
    public final ImageView ivSocialIcon;
    public final TextView tvSocialPercentage;
    /**
     * Shares the id moving_progress_bar with the age row. findViewById searches only this row's
     * subtree, so the two layouts do not clash.
     */
    public final ProgressBar movingProgressBar;

    private ItemSourceBinding(View rootView, ImageView ivSocialIcon, TextView tvSocialPercentage, ProgressBar movingProgressBar) {
        this.rootView = rootView;
        this.ivSocialIcon = ivSocialIcon;
        this.tvSocialPercentage = tvSocialPercentage;
        this.movingProgressBar = movingProgressBar;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemSourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true flag with a null parent throws at addView. In a RecyclerView adapter pass false,
        // since the list adds the row itself.
        View root = inflater.inflate(R.layout.item_top_source_social_media_analytics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the row's views; a missing one fails with its resource name. */
    public static ItemSourceBinding bind(View rootView) {
        // The icon is checked first, so a layout missing every view reports iv_social_icon.
        ImageView ivSocialIcon = rootView.findViewById(R.id.iv_social_icon);
        if (ivSocialIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_social_icon));
        }
        TextView tvSocialPercentage = rootView.findViewById(R.id.tv_social_percentage);
        if (tvSocialPercentage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_social_percentage));
        }
        ProgressBar movingProgressBar = rootView.findViewById(R.id.moving_progress_bar);
        if (movingProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.moving_progress_bar));
        }
        return new ItemSourceBinding(rootView, ivSocialIcon, tvSocialPercentage, movingProgressBar);
    }
}
