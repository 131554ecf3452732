/*
 * Handles a share click for one link: it records a tracked event carrying the link in the screen's
 * analytics, then opens the system share sheet with the link's web address as plain text.
 */
package app.norbevik;

import android.content.Intent;
import android.view.View;

import com.belravo.models.NorbeVikDataModel;
import com.belravo.ui.norbeVik.NorbeVikActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShareMyLinkClickListener implements View.OnClickListener {

    public final NorbeVikActivity activity;
    public final NorbeVikDataModel linkData;

    public ShareMyLinkClickListener(NorbeVikActivity norbeVikActivity, NorbeVikDataModel norbeVikDataModel) {
        this.activity = norbeVikActivity;
        this.linkData = norbeVikDataModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final NorbeVikActivity screen = this.activity;
        final NorbeVikDataModel norbeVikData = this.linkData;
        int classInit = NorbeVikActivity.classInit;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        // Throws if the activity or the link data is null, before anything is tracked.
        Intrinsics.checkNotNullParameter(norbeVikData, "$norbeVikData");
        // eventParams belongs to the screen and is changed in place, so the link stays in it
        // for later tracked events.
        screen.eventParams.put("link", norbeVikData.getWeb_link());
        // Tracking happens before the share sheet opens, so the event counts even if sharing is
        // cancelled or fails.
        screen.analytics.track("Share My Link Button Clicked", screen.eventParams);
        String webLink = norbeVikData.getWeb_link();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", webLink);
        Intent createChooser = Intent.createChooser(intent, "Share via");
        createChooser.setFlags(268435456);
        createChooser.setFlags(1);
        // If the chooser cannot start, the exception is swallowed and the click has no visible
        // effect.
        try {
            screen.startActivity(createChooser);
        } catch (Exception ignored) {
        }
    }
}
