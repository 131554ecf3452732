/*
 * Moves a single-choice selection in a domain list to the tapped row, asks the adapter to redraw
 * the previously selected row and the new one, and reports the chosen domain's name text and id
 * text to the adapter's listener.
 */
package app.adapter;

import android.view.View;

import com.belravo.models.Domain;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DomainItemClickListener implements View.OnClickListener {
    public final DomainAdapter adapter;
    public final DomainAdapter.DomainViewHolder holder;

    public DomainItemClickListener(DomainAdapter domainAdapter, DomainAdapter.DomainViewHolder domainViewHolder) {
        this.adapter = domainAdapter;
        this.holder = domainViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DomainAdapter domainAdapter = this.adapter;
        DomainAdapter.DomainViewHolder domainViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(domainAdapter, "this$0");
        Intrinsics.checkNotNullParameter(domainViewHolder, "this$1");
        // Move the selection to the clicked row and redraw both the old and the new one
        int previousPosition = domainAdapter.selectedPosition;
        // The holder's current adapter position becomes the selection and the list index; if the
        // adapter's domain list is null, both helpers get null instead. Tapping the already
        // selected row notifies that row twice.
        int position = domainViewHolder.getAdapterPosition();
        domainAdapter.selectedPosition = position;
        domainAdapter.notifyItemChanged(previousPosition);
        domainAdapter.notifyItemChanged(position);
        DomainAdapter.OnDomainSelectedListener listener = domainAdapter.listener;
        List<Domain> domains = domainAdapter.domains;
        String domainName = domainAdapter.domainNameText(domains != null ? domains.get(position) : null);
        List<Domain> domains2 = domainAdapter.domains;
        listener.onDomainSelected(domainName, domainAdapter.domainIdText(domains2 != null ? domains2.get(position) : null));
    }
}
