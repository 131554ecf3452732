/*
 * Wraps the dashboard totals card so its extra-income text, total-clicks text and clicks info icon
 * can be reached as fields. Only bind is offered: the caller supplies an already inflated root,
 * and bind casts it to LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belravo.R;

/**
 * View binding for layout_dashboard_stats (the dashboard's totals card).
 */
public final class LayoutDashboardStatsBinding {
    private final LinearLayout rootView;
    public final TextView extraIncome;
    public final TextView totalClicks;
    /**
     * Typed as View, so any view type under that id will do. Without a cast, only generic handling
     * such as clicks or visibility is possible.
     */
    public final View ivTotalClicksInfo;

    private LayoutDashboardStatsBinding(LinearLayout rootView, TextView extraIncome, TextView totalClicks,
            View ivTotalClicksInfo) {
        this.rootView = rootView;
        this.extraIncome = extraIncome;
        this.totalClicks = totalClicks;
        this.ivTotalClicksInfo = ivTotalClicksInfo;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDashboardStatsBinding bind(View rootView) {
        return new LayoutDashboardStatsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.tv_extra_income),
                rootView.findViewById(R.id.tv_total_clicks),
                rootView.findViewById(R.id.iv_total_clicks_info));
    }
}
