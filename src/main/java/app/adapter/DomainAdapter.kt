/*
 * Shows a single-choice list of domains with a radio button per row. It reports the chosen
 * domain's name and id, as strings, to an OnDomainSelectedListener. selectedPosition starts at the
 * first row, or -1 for an empty list. The listener hears that default from the constructor, before
 * any click. Row clicks go to DomainItemClickListener with this adapter and the holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assetpack.ViewUtils
import com.belravo.R
import com.belravo.models.Domain
import kotlinx.android.synthetic.main.item_domain_my_link.view.*

class DomainAdapter(@JvmField val domains: List<Domain>?, @JvmField val listener: OnDomainSelectedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // This is also 0 for a null list, since null?.isEmpty() is not true. It must be declared above
    // init, because initializers run in order and init reads it.
    @JvmField
    var selectedPosition = if (domains?.isEmpty() == true) -1 else 0

    interface OnDomainSelectedListener {
        fun onDomainSelected(domainName: String, domainId: String)
    }

    // Runs during construction. For an empty list, getOrNull(-1) returns null, so the listener
    // receives two empty strings.
    init {
        (listener).onDomainSelected(
            domainNameText(domains?.getOrNull(selectedPosition)),
            domainIdText(domains?.getOrNull(selectedPosition))
        )
    }

    // Each position gets its own view type, so a holder is never reused for a different position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_domain_my_link, parent, false)
        return DomainViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderDomain = holder as DomainViewHolder
        val domain = domains?.get(position)
        if (domain != null) {
            holderDomain.itemView.tv_domainName.text = domain.domain
        }
        // Only the row at selectedPosition is checked, and every other row is unchecked on each
        // bind. After selectedPosition changes, rows must be rebound to show it.
        val isSelected = selectedPosition == position
        if (isSelected) {
            holderDomain.itemView.rb_option.isChecked = isSelected
        } else {
            holderDomain.itemView.rb_option.isChecked = isSelected
        }
    }

    override fun getItemCount(): Int = domains?.size ?: 0

    inner class DomainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.cl_itemDomain.setOnClickListener(DomainItemClickListener(this@DomainAdapter, this))
        }
    }

    fun domainNameText(domain: Domain?): String {
        if (domain == null)
            return ""
        return if (ViewUtils.isEmptyText(domain.domain)) {
            ""
        } else {
            domain.domain
        }
    }

    fun domainIdText(domain: Domain?): String {
        if (domain == null)
            return ""
        return if (ViewUtils.isEmptyText(domain.domain_id.toString())) {
            ""
        } else {
            domain.domain_id.toString()
        }
    }
}
