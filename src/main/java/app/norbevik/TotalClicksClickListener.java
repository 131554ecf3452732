/*
 * Handles clicks on the NorbeVikActivity screen, with the behaviour picked by the action code
 * given at construction. Action 0 selects the fourth line-chart filter: it greys labels 1 to 3,
 * colours label 4 with the primary colour, leaves only the fourth underline visible and passes
 * label 4's text to the activity's applyFilter. Any other action opens a borderless info dialog
 * showing the total-clicks title and message, closable from its cancel icon or by touching
 * outside.
 */
package app.norbevik;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravo.R;
import com.belravo.ui.norbeVik.NorbeVikActivity;

import androidx.core.content.ContextCompat;

import databinding.AnalyticsBinding;

import app.clicks.DismissClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class TotalClicksClickListener implements View.OnClickListener {
    /**
     * 0 runs the filter branch; every other value runs the dialog branch.
     */
    public final int action;
    /**
     * Supplies the binding, resources and applyFilter; a null activity makes onClick throw before
     * any view is touched.
     */
    public final NorbeVikActivity activity;

    public TotalClicksClickListener(NorbeVikActivity norbeVikActivity, int action) {
        this.action = action;
        this.activity = norbeVikActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final NorbeVikActivity screen = this.activity;
                int classInit = NorbeVikActivity.classInit;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                AnalyticsBinding analyticsBinding = screen.binding;
                // binding is read again before each use and an unset binding throws
                // UninitializedPropertyAccessException, so this branch needs the activity to have
                // assigned binding first.
                if (analyticsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // All four labels are recoloured on each click so only the chosen one keeps
                // R.color.primary, whichever filter was selected before.
                analyticsBinding.myLinkInfoLineChart.tvFilter1.setTextColor(ContextCompat.getColor(screen, R.color.grey_hint));
                AnalyticsBinding analyticsBinding2 = screen.binding;
                if (analyticsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                analyticsBinding2.myLinkInfoLineChart.tvFilter2.setTextColor(ContextCompat.getColor(screen, R.color.grey_hint));
                AnalyticsBinding analyticsBinding3 = screen.binding;
                if (analyticsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                analyticsBinding3.myLinkInfoLineChart.tvFilter3.setTextColor(ContextCompat.getColor(screen, R.color.grey_hint));
                AnalyticsBinding analyticsBinding4 = screen.binding;
                if (analyticsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                analyticsBinding4.myLinkInfoLineChart.tvFilter4.setTextColor(ContextCompat.getColor(screen, R.color.primary));
                AnalyticsBinding analyticsBinding5 = screen.binding;
                if (analyticsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View filter1 = analyticsBinding5.myLinkInfoLineChart.viewFilter1;
                Intrinsics.checkNotNullExpressionValue(filter1, "binding.myLinkInfoLineChart.viewFilter1");
                // Visibility 4 is View.INVISIBLE, which hides the underline but keeps its layout
                // space; the 0 given to the fourth underline is View.VISIBLE.
                filter1.setVisibility(4);
                AnalyticsBinding analyticsBinding6 = screen.binding;
                if (analyticsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View filter2 = analyticsBinding6.myLinkInfoLineChart.viewFilter2;
                Intrinsics.checkNotNullExpressionValue(filter2, "binding.myLinkInfoLineChart.viewFilter2");
                filter2.setVisibility(4);
                AnalyticsBinding analyticsBinding7 = screen.binding;
                if (analyticsBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View filter3 = analyticsBinding7.myLinkInfoLineChart.viewFilter3;
                Intrinsics.checkNotNullExpressionValue(filter3, "binding.myLinkInfoLineChart.viewFilter3");
                filter3.setVisibility(4);
                AnalyticsBinding analyticsBinding8 = screen.binding;
                if (analyticsBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View filter4 = analyticsBinding8.myLinkInfoLineChart.viewFilter4;
                Intrinsics.checkNotNullExpressionValue(filter4, "binding.myLinkInfoLineChart.viewFilter4");
                filter4.setVisibility(0);
                AnalyticsBinding analyticsBinding9 = screen.binding;
                if (analyticsBinding9 != null) {
                    // The filter is passed as the label's displayed text, so changing the
                    // tvFilter4 string changes what applyFilter receives.
                    screen.applyFilter(analyticsBinding9.myLinkInfoLineChart.tvFilter4.getText().toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Activity host = this.activity;
                int classInitInfo = NorbeVikActivity.classInit;
                Intrinsics.checkNotNullParameter(host, "this$0");
                // Both strings are read from resources before the dialog is built, so they follow
                // the device language.
                final String string = host.getString(R.string.total_clicks);
                final String string2 = host.getString(R.string.total_clicks_msg);
                final Dialog dialog = new Dialog(host);
                // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before
                // setContentView, or the request throws.
                dialog.requestWindowFeature(1);
                Window window = dialog.getWindow();
                if (window != null) {
                    // ColorDrawable(0) is fully transparent, so only the layout's own background
                    // is drawn.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                dialog.setContentView(R.layout.alert_info_dialog);
                dialog.setCanceledOnTouchOutside(true);
                Window window2 = dialog.getWindow();
                if (window2 != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with the
                    // height fitted to the content.
                    window2.setLayout(-1, -2);
                }
                ((ImageView) dialog.findViewById(R.id.iv_cancel)).setOnClickListener(new DismissClickListener(dialog, 8));
                ((TextView) dialog.findViewById(R.id.tv_info_title)).setText(string);
                ((TextView) dialog.findViewById(R.id.tv_info_desc)).setText(string2);
                // Title and message are set on the inflated layout before show, so the dialog
                // never appears empty.
                dialog.show();
                return;
        }
    }
}
