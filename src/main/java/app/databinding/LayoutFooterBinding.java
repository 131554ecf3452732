/*
 * Wraps the footer's link field, its error text and its submit button. bind takes an already
 * inflated root, casts it to LinearLayout and finds the three children by footer-specific ids.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.belravo.R;

/**
 * View binding for layout_footer, the landing screen's footer link field.
 */
public final class LayoutFooterBinding {
    private final LinearLayout rootView;
    public final AppCompatEditText etFeedLink;
    public final TextView tvErrorText;
    public final TextView btnSubmit;

    private LayoutFooterBinding(LinearLayout rootView, AppCompatEditText etFeedLink, TextView tvErrorText,
            TextView btnSubmit) {
        this.rootView = rootView;
        this.etFeedLink = etFeedLink;
        this.tvErrorText = tvErrorText;
        this.btnSubmit = btnSubmit;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutFooterBinding bind(View rootView) {
        // Field names differ from the ids: etFeedLink is et_footer_link, tvErrorText is
        // tv_footer_error_text and btnSubmit is btn_footer_submit. When editing the layout, match
        // these ids rather than the field names.
        return new LayoutFooterBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.et_footer_link),
                rootView.findViewById(R.id.tv_footer_error_text),
                rootView.findViewById(R.id.btn_footer_submit));
    }
}
