/*
 * Binds one customer row: the customer's name and image plus two texts for the link, a header line
 * and a footer line. inflate gives the row LayoutParams from the parent and adds it only when
 * attachToParent is true. bind then resolves the four children in field order and stops with a
 * NullPointerException at the first id the layout lacks, so a returned binding always holds all
 * four views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.belravo.R;

/**
 * View binding for R.layout.item_customer_view: the row's root and the views the adapter fills.
 */
public final class ItemCustomerBinding {
    private final View rootView;
    public final TextView tvCustomerName;
    public final ImageView ivCustomer;
    /**
     * The link text is split across two TextViews, and neither is derived from the other here, so
     * callers set both.
     */
    public final TextView tvCustomerLinkHeader;
    public final TextView tvCustomerLinkFooter;

    private ItemCustomerBinding(View rootView, TextView tvCustomerName, ImageView ivCustomer, TextView tvCustomerLinkHeader, TextView tvCustomerLinkFooter) {
        this.rootView = rootView;
        this.tvCustomerName = tvCustomerName;
        this.ivCustomer = ivCustomer;
        this.tvCustomerLinkHeader = tvCustomerLinkHeader;
        this.tvCustomerLinkFooter = tvCustomerLinkFooter;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemCustomerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root's layout_ attributes take effect without
        // a second add when a RecyclerView attaches the row.
        View root = inflater.inflate(R.layout.item_customer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the row's views; a missing one fails with its resource name. */
    public static ItemCustomerBinding bind(View rootView) {
        // A layout without iv_customer passes this check and then fails at the next one, with a
        // message ending in id/iv_customer.
        TextView tvCustomerName = rootView.findViewById(R.id.tv_customer_name);
        if (tvCustomerName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_customer_name));
        }
        ImageView ivCustomer = rootView.findViewById(R.id.iv_customer);
        if (ivCustomer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_customer));
        }
        TextView tvCustomerLinkHeader = rootView.findViewById(R.id.tv_customer_link_header);
        if (tvCustomerLinkHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_customer_link_header));
        }
        TextView tvCustomerLinkFooter = rootView.findViewById(R.id.tv_customer_link_footer);
        if (tvCustomerLinkFooter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_customer_link_footer));
        }
        return new ItemCustomerBinding(rootView, tvCustomerName, ivCustomer, tvCustomerLinkHeader, tvCustomerLinkFooter);
    }
}
