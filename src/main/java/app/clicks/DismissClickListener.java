/*
 * Routes one click to one of four behaviours chosen by the action number fixed at construction,
 * casting target to the type that behaviour needs; a wrong pairing throws ClassCastException when
 * the view is clicked, not when the listener is built.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.adapter.DashboardLinkAdapter;
import app.dialog.DeviceUtils;
import app.lordetro.CreatedSuccessfulLinkFragment;
import app.lordetro.LoginFragment;
import com.belravo.models.DashBoardData;
import com.belravo.ui.norbeVik.NorbeVikActivity;

/**
 * Click actions: 1 opens a dashboard link's analytics, 3 opens the published link in the browser,
 * 4 closes the login sheet, any other closes an info dialog. target must be of the type that branch
 * casts to.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public DismissClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1:
                // Dashboard link row: opens the link's analytics.
                DashboardLinkAdapter.LinkViewHolder holder = (DashboardLinkAdapter.LinkViewHolder) this.target;
                // Looked up at click time rather than stored, so the position matches the row's
                // current place after inserts or removals.
                DashboardLinkAdapter adapter = (DashboardLinkAdapter) holder.getBindingAdapter();
                int position = holder.getBindingAdapterPosition();
                // The position is -1 (NO_POSITION) while the row is being removed or not yet
                // bound; with the null and size checks, such a click does nothing.
                if (adapter == null || adapter.getLinks() == null || position < 0 || position >= adapter.getLinks().size()) {
                    return;
                }
                DashBoardData link = adapter.getLinks().get(position);
                Context context = holder.itemView.getContext();
                Intent intent = new Intent(context, NorbeVikActivity.class);
                // The id is passed as text under URL_ID; for example an id of 42 is sent as "42".
                intent.putExtra("URL_ID", String.valueOf(link.getUrl_id()));
                context.startActivity(intent);
                return;
            case 3:
                // Publish Link sheet: opens the link in the browser.
                CreatedSuccessfulLinkFragment createdFragment = (CreatedSuccessfulLinkFragment) this.target;
                DeviceUtils.openUrl(createdFragment.requireContext(), createdFragment.getWebLink());
                return;
            case 4:
                // Login sheet "later": closes the sheet.
                ((LoginFragment) this.target).dismiss();
                return;
            // Action 2 and every unlisted number land here, so target must then be a Dialog.
            default:
                // Info dialogs' close icon.
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
