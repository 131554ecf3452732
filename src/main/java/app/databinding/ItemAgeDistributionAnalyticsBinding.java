/*
 * Binds one age-distribution row: a label, a percentage text and a ProgressBar. inflate resolves
 * the row's LayoutParams against the parent and attaches it only on request. bind looks up the
 * three children and throws on the first one absent, so a returned binding never has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.belravo.R;

/**
 * View binding for R.layout.item_age_distribution_analytics: the row's root and the views the adapter fills.
 */
public final class ItemAgeDistributionAnalyticsBinding {
    private final View rootView;
    public final TextView tvAge;
    public final TextView tvAgePercentage;
    /**
     * A plain ProgressBar clamps its value to the range 0 through max, and max defaults to 100. A
     * percentage can therefore be set directly unless the layout changes max.
     */
    public final ProgressBar movingProgressBar;

    private ItemAgeDistributionAnalyticsBinding(View rootView, TextView tvAge, TextView tvAgePercentage, ProgressBar movingProgressBar) {
        this.rootView = rootView;
        this.tvAge = tvAge;
        this.tvAgePercentage = tvAgePercentage;
        this.movingProgressBar = movingProgressBar;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemAgeDistributionAnalyticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_age_distribution_analytics, parent, false);
        // A true flag needs a non-null parent, and inside a RecyclerView adapter it must be false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the row's views; a missing one fails with its resource name. */
    public static ItemAgeDistributionAnalyticsBinding bind(View rootView) {
        // tv_age is looked up first, so a layout missing several views reports tv_age before the
        // others.
        TextView tvAge = rootView.findViewById(R.id.tv_age);
        if (tvAge == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_age));
        }
        TextView tvAgePercentage = rootView.findViewById(R.id.tv_age_percentage);
        if (tvAgePercentage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_age_percentage));
        }
        ProgressBar movingProgressBar = rootView.findViewById(R.id.moving_progress_bar);
        if (movingProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.moving_progress_bar));
        }
        return new ItemAgeDistributionAnalyticsBinding(rootView, tvAge, tvAgePercentage, movingProgressBar);
    }
}
