/*
 * Gathers the dashboard screen's views from one inflated root, including two nested bindings for
 * the stats block and the empty-list block. bind does no null checks, so an id missing from the
 * layout leaves its field null until something uses it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belravo.R;

/**
 * View binding for activity_dashboard.
 */
public final class ActivityDashboardBinding {
    private final RelativeLayout rootView;
    public final View progressBar;
    /**
     * Nested bindings built from the views found by id, so their fields come from those subtrees.
     */
    public final LayoutDashboardStatsBinding stats;
    public final LayoutNoLinkBinding lytNoLink;
    public final RecyclerView rvMyLinks;
    public final TextView tvWelcome;
    public final TextView tvFaq;
    public final TextView tvSupport;
    public final TextView tvOverallStats;
    public final TextView tvNewLink;

    private ActivityDashboardBinding(RelativeLayout rootView, View progressBar, LayoutDashboardStatsBinding stats,
            LayoutNoLinkBinding lytNoLink, RecyclerView rvMyLinks, TextView tvWelcome, TextView tvFaq,
            TextView tvSupport, TextView tvOverallStats, TextView tvNewLink) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.stats = stats;
        this.lytNoLink = lytNoLink;
        this.rvMyLinks = rvMyLinks;
        this.tvWelcome = tvWelcome;
        this.tvFaq = tvFaq;
        this.tvSupport = tvSupport;
        this.tvOverallStats = tvOverallStats;
        this.tvNewLink = tvNewLink;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityDashboardBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the returned root is unattached and the caller must place
        // it.
        return bind(inflater.inflate(R.layout.activity_dashboard, null, false));
    }

    public static ActivityDashboardBinding bind(View rootView) {
        // Throws ClassCastException if the layout's root element is not a RelativeLayout; a null
        // rootView throws NullPointerException at the first lookup.
        return new ActivityDashboardBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.progress_bar),
                LayoutDashboardStatsBinding.bind(rootView.findViewById(R.id.stats)),
                LayoutNoLinkBinding.bind(rootView.findViewById(R.id.lyt_no_link)),
                rootView.findViewById(R.id.rv_my_links),
                rootView.findViewById(R.id.tv_welcome),
                rootView.findViewById(R.id.tv_faq),
                rootView.findViewById(R.id.tv_support),
                rootView.findViewById(R.id.tv_overall_stats),
                rootView.findViewById(R.id.tv_new_link));
    }
}
