package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * View binding for layout_no_link (the dashboard's no-link placeholder); its root is the
 * placeholder itself.
 */
public final class LayoutNoLinkBinding {
    private final RelativeLayout rootView;
    public final View lytNoLinkAvailable;

    private LayoutNoLinkBinding(RelativeLayout rootView, View lytNoLinkAvailable) {
        this.rootView = rootView;
        this.lytNoLinkAvailable = lytNoLinkAvailable;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutNoLinkBinding bind(View rootView) {
        return new LayoutNoLinkBinding((RelativeLayout) rootView, rootView);
    }
}
