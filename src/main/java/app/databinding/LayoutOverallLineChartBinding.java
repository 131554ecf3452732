/*
 * Holds the overall stats chart header: the chart text and three time-filter tabs, each with an
 * indicator view. bind casts the root to LinearLayout and finds the seven children. The
 * constructor is public for callers that already hold the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravo.R;

/**
 * Views of layout_overall_line_chart: the three time-filter tabs with their indicators and the
 * chart text of the overall stats screen.
 */
public final class LayoutOverallLineChartBinding {
    public final LinearLayout root;
    public final TextView tvChart;
    /**
     * Numbering starts at 2 and follows the ids tv_filter2 to tv_filter4, which the link chart
     * layout also uses for its filters 2 to 4.
     */
    public final TextView tvFilter2;
    public final TextView tvFilter3;
    public final TextView tvFilter4;
    public final View viewFilter2;
    public final View viewFilter3;
    public final View viewFilter4;

    public LayoutOverallLineChartBinding(LinearLayout root, TextView tvChart, TextView tvFilter2,
            TextView tvFilter3, TextView tvFilter4, View viewFilter2, View viewFilter3,
            View viewFilter4) {
        this.root = root;
        this.tvChart = tvChart;
        this.tvFilter2 = tvFilter2;
        this.tvFilter3 = tvFilter3;
        this.tvFilter4 = tvFilter4;
        this.viewFilter2 = viewFilter2;
        this.viewFilter3 = viewFilter3;
        this.viewFilter4 = viewFilter4;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutOverallLineChartBinding bind(View view) {
        // An id missing under view leaves its field null.
        return new LayoutOverallLineChartBinding((LinearLayout) view,
                view.findViewById(R.id.tv_chart),
                view.findViewById(R.id.tv_filter2),
                view.findViewById(R.id.tv_filter3),
                view.findViewById(R.id.tv_filter4),
                view.findViewById(R.id.view_filter2),
                view.findViewById(R.id.view_filter3),
                view.findViewById(R.id.view_filter4));
    }
}
