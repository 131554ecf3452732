/*
 * Wraps one inflated tour row and its four views, found once by bind so the adapter fills them
 * without further lookups; inflate creates the row and can add it to a parent, while bind alone
 * works on a row inflated elsewhere.
 */
package app.callbacks2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belravo.R;

/**
 * View binding for R.layout.item_app_tour: the row's root and the views the adapter fills.
 */
public final class ItemAppTourBinding {
    private final View rootView;
    public final TextView tvTourTitle;
    public final ImageView ivTourImage;
    public final TextView tvTourDesc;
    public final RecyclerView rvAppTourStepIcon;

    private ItemAppTourBinding(View rootView, TextView tvTourTitle, ImageView ivTourImage, TextView tvTourDesc, RecyclerView rvAppTourStepIcon) {
        this.rootView = rootView;
        this.tvTourTitle = tvTourTitle;
        this.ivTourImage = ivTourImage;
        this.tvTourDesc = tvTourDesc;
        this.rvAppTourStepIcon = rvAppTourStepIcon;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemAppTourBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attaching, because inflate with attach true returns
        // the parent instead of the row, and bind needs the row; the parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_app_tour, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the row's views; a missing one fails with its resource name. */
    public static ItemAppTourBinding bind(View rootView) {
        // Views are checked in this order, so when several are missing the message names
        // tv_tour_title first, then the image, description and icon list.
        TextView tvTourTitle = rootView.findViewById(R.id.tv_tour_title);
        if (tvTourTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_tour_title));
        }
        ImageView ivTourImage = rootView.findViewById(R.id.iv_tour_image);
        if (ivTourImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_tour_image));
        }
        TextView tvTourDesc = rootView.findViewById(R.id.tv_tour_desc);
        if (tvTourDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_tour_desc));
        }
        RecyclerView rvAppTourStepIcon = rootView.findViewById(R.id.rv_app_tour_step_icon);
        if (rvAppTourStepIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_app_tour_step_icon));
        }
        // Reached only when all four views exist, so every public field is non-null.
        return new ItemAppTourBinding(rootView, tvTourTitle, ivTourImage, tvTourDesc, rvAppTourStepIcon);
    }
}
