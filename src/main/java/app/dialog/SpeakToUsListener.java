/*
 * Click handler for a support action: it calls LoginConstants.openWhatsApp with the support
 * contact from AppConfig, records a Speak to Us Home analytics event, and dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.webengage.sdk.android.Analytics;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import app.config.AppConfig;

public final class SpeakToUsListener implements View.OnClickListener {
    public final Context context;
    public final Analytics analytics;
    public final Dialog dialog;

    public SpeakToUsListener(Context context, Analytics analytics, Dialog dialog) {
        this.context = context;
        this.analytics = analytics;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        Analytics analytics = this.analytics;
        Dialog dialog = this.dialog;

        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        LoginConstants loginConstants = LoginConstants.INSTANCE;
        AppConfig appConfig = AppConfig.getInstance();
        // The contact is read from the AppConfig singleton at click time, so a change made after
        // the listener is built is still used; the dialog is dismissed only after tracking.
        LoginConstants.openWhatsApp(context, appConfig.getSupportContact());
        analytics.track("Speak to Us Home", new HashMap());
        dialog.dismiss();
    }
}
