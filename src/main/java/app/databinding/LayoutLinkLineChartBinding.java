/*
 * Holds the link analytics chart header: four graph-type tabs, four time-filter tabs each paired
 * with an indicator view, and the chart text. bind casts the root to LinearLayout and finds all
 * thirteen children by id. The public constructor lets a caller build the binding from views it
 * already holds. tvFilterN and viewFilterN carry the same number N in both field and id, which is
 * how a tab is matched with its indicator.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravo.R;

/**
 * Views of layout_link_line_chart: the graph-type tabs, the time-filter tabs with their
 * indicators, and the chart text of the link analytics screen.
 */
public final class LayoutLinkLineChartBinding {
    public final LinearLayout root;
    public final TextView tvChart;
    public final TextView tvFilter1;
    public final TextView tvFilter2;
    public final TextView tvFilter3;
    public final TextView tvFilter4;
    public final TextView tvGlobalBased;
    public final TextView tvLinkBasedGraph;
    public final TextView tvLocationBased;
    public final TextView tvSourceBased;
    /**
     * These are plain View fields, so only generic properties such as visibility or background can
     * be set without a cast.
     */
    public final View viewFilter1;
    public final View viewFilter2;
    public final View viewFilter3;
    public final View viewFilter4;

    /**
     * Parameters go in field order. Many share the type TextView or View, so a misordered call
     * compiles yet wires the wrong tab.
     */
    public LayoutLinkLineChartBinding(LinearLayout root, TextView tvChart, TextView tvFilter1,
            TextView tvFilter2, TextView tvFilter3, TextView tvFilter4, TextView tvGlobalBased,
            TextView tvLinkBasedGraph, TextView tvLocationBased, TextView tvSourceBased,
            View viewFilter1, View viewFilter2, View viewFilter3, View viewFilter4) {
        this.root = root;
        this.tvChart = tvChart;
        this.tvFilter1 = tvFilter1;
        this.tvFilter2 = tvFilter2;
        this.tvFilter3 = tvFilter3;
        this.tvFilter4 = tvFilter4;
        this.tvGlobalBased = tvGlobalBased;
        this.tvLinkBasedGraph = tvLinkBasedGraph;
        this.tvLocationBased = tvLocationBased;
        this.tvSourceBased = tvSourceBased;
        this.viewFilter1 = viewFilter1;
        this.viewFilter2 = viewFilter2;
        this.viewFilter3 = viewFilter3;
        this.viewFilter4 = viewFilter4;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutLinkLineChartBinding bind(View view) {
        // Ids not found under view are passed on as null. tv_chart and tv_filter2 to tv_filter4
        // also appear in the overall chart layout, but each bind searches only its own root, so
        // they do not collide.
        return new LayoutLinkLineChartBinding((LinearLayout) view,
                view.findViewById(R.id.tv_chart),
                view.findViewById(R.id.tv_filter1),
                view.findViewById(R.id.tv_filter2),
                view.findViewById(R.id.tv_filter3),
                view.findViewById(R.id.tv_filter4),
                view.findViewById(R.id.tv_global_based),
                view.findViewById(R.id.tv_link_based_graph),
                view.findViewById(R.id.tv_location_based),
                view.findViewById(R.id.tv_source_based),
                view.findViewById(R.id.view_filter1),
                view.findViewById(R.id.view_filter2),
                view.findViewById(R.id.view_filter3),
                view.findViewById(R.id.view_filter4));
    }
}
