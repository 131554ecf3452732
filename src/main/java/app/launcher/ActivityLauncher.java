/*
 * Static entry point that turns a dashboard action into a reload of its links.
 */
package app.launcher;

import com.belravo.ui.dashboard.DashboardActivity;

/**
 * Dashboard actions reached from its listeners.
 */
public final class ActivityLauncher {
    /**
     * The private constructor keeps the class to its static methods.
     */
    private ActivityLauncher() {
    }

    /** Reloads the dashboard's links; the flag is not used. */
    public static void launch(DashboardActivity activity, boolean flag) {
        activity.loadDashboard();
    }
}
