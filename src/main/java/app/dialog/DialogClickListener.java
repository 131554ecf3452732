/*
 * Click handler for dialog buttons with two behaviours, chosen by the constructor. Mode 0 leaves
 * the current screen for the dashboard and records an analytics event. Mode 1 switches a
 * date-range dialog to editing its to date by highlighting that field and rebinding the calendar.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import com.belravo.R;
import com.belravo.ui.dashboard.DashboardActivity;
import com.webengage.sdk.android.Analytics;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import app.config.AppConfig;
import kotlin.jvm.internal.Ref;

/**
 * One listener class for two buttons. The mode is fixed by the constructor and decides what data
 * holds: Analytics in mode 0, a Ref.BooleanRef in mode 1.
 */
final public class DialogClickListener implements View.OnClickListener{

    /**
     * Either 0 or 1, set by whichever constructor ran; with any other value onClick does nothing.
     */
    public final int mode;
    public final Context context;
    public final Object data;
    public final Dialog dialog;

    public DialogClickListener(Context context, Analytics analytics, Dialog dialog) {
        this.mode = 0;
        this.context = context;
        this.data = analytics;
        this.dialog = dialog;
    }

    public DialogClickListener(Ref.BooleanRef currDate, Dialog dialog, Context context) {
        this.mode = 1;
        this.data = currDate;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Context context = this.context;
                Analytics analytics = (Analytics) this.data;
                Dialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                // The context must be an Activity, since it starts the dashboard and then finishes
                // itself; any other Context fails this cast.
                Activity activity = (Activity) context;
                Intent dashboard = new Intent(activity, DashboardActivity.class);

                // The dashboard receives empty name, link and URL extras and a false DELETED_LINK
                // flag.
                Bundle args = new Bundle();
                String stringExtra;
                Bundle it;
                stringExtra = "";
                it = args;
                it.putString("FIRST_NAME", stringExtra);
                it.putString("SMART_LINK", stringExtra);
                it.putString("OUTSIDE_INTENT_URL", stringExtra);
                it.putBoolean("DELETED_LINK", false);
                dashboard.putExtras(args);

                AppConfig appConfig1 = AppConfig.getInstance();
                // Stores true under the preference key "false" in AppConfig's preferences before
                // navigating.
                appConfig1.preferences.edit().putBoolean("false", true).apply();

                // The dashboard is started before this activity finishes; the event is tracked and
                // the dialog dismissed afterwards.
                activity.startActivity(dashboard);
                activity.finish();
                analytics.track("Go To Home", new HashMap());

                dialog.dismiss();
                break;
            }
            case 1:{
                Ref.BooleanRef currDate = (Ref.BooleanRef) this.data;
                Dialog dialog = this.dialog;
                Context context = this.context;
                Intrinsics.checkNotNullParameter(currDate, "$currDate");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(context, "$context");

                // Clears the shared BooleanRef, outlines the to box in blue and the from box in
                // grey, and replaces the calendar's single date listener, so later picks fill the
                // to label.
                currDate.element = false;
                ((LinearLayout) dialog.findViewById(R.id.ll_to_date)).setBackground(context.getDrawable(R.drawable.empty_blue_round_3_corner));
                ((LinearLayout) dialog.findViewById(R.id.ll_from_date)).setBackground(context.getDrawable(R.drawable.empty_grey_round_3_corner));
                ((CalendarView) dialog.findViewById(R.id.calendarView)).setOnDateChangeListener(new ToDateChangeListener(dialog));
                break;
            }
        }
    }
}
