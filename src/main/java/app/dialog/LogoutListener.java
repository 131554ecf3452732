/*
 * Click handler that records a Logout Account analytics event and then logs the user out through
 * LoginConstants.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.webengage.sdk.android.Analytics;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutListener implements View.OnClickListener {
    public final Analytics analytics;
    public final Context context;

    public LogoutListener(Analytics analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Analytics analytics = this.analytics;
        Context context = this.context;

        Intrinsics.checkNotNullParameter(context, "$context");

        // Tracking runs before logout; only the context is null-checked, and it must be an
        // Activity for the cast to work.
        analytics.track("Logout Account", new HashMap());
        LoginConstants.INSTANCE.logout((Activity) context);
    }
}
