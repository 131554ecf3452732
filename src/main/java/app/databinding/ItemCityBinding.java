/*
 * Binds one city row: a key label, a percentage text and a ProgressBar. inflate lets the parent
 * supply LayoutParams and adds the row only when asked. bind throws a NullPointerException naming
 * the first missing id, so every field it returns is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.belravo.R;

/**
 * View binding for R.layout.item_city: the row's root and the views the adapter fills.
 */
public final class ItemCityBinding {
    private final View rootView;
    public final TextView tvKey;
    public final TextView tvPercentage;
    /**
     * An Android ProgressBar defaults to a max of 100 and clamps out-of-range progress, so for
     * example setProgress(42) fills 42 percent of the bar.
     */
    public final ProgressBar progressBar;

    private ItemCityBinding(View rootView, TextView tvKey, TextView tvPercentage, ProgressBar progressBar) {
        this.rootView = rootView;
        this.tvKey = tvKey;
        this.tvPercentage = tvPercentage;
        this.progressBar = progressBar;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_city, parent, false);
        // With a RecyclerView the flag must be false, because the list attaches rows itself and
        // rejects a view that already has a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the row's views; a missing one fails with its resource name. */
    public static ItemCityBinding bind(View rootView) {
        TextView tvKey = rootView.findViewById(R.id.tv_key);
        if (tvKey == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_key));
        }
        TextView tvPercentage = rootView.findViewById(R.id.tv_percentage);
        if (tvPercentage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_percentage));
        }
        ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
        }
        return new ItemCityBinding(rootView, tvKey, tvPercentage, progressBar);
    }
}
