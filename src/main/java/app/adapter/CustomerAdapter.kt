/*
 * Binds DataCustomer records to rows showing a name, an image and optional header and footer link
 * texts. Tapping a row's header stores that row's position in selectedIndex. The adapter then
 * rebinds both the previously selected row and the newly selected one.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assetpack.ViewUtils
import app.databinding.ItemCustomerBinding
import com.belravo.R
import com.belravo.models.DataCustomer

class CustomerAdapter internal constructor(
    private val customers: List<DataCustomer>?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    /**
     * Position of the last row whose header was tapped. It starts at 0, so the first tap also
     * refreshes row 0.
     */
    var selectedIndex = 0
    override fun getItemCount(): Int {
        return customers?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val customer = customers?.get(position)
        val actorViewHolder = holder as CustomerViewHolder
        actorViewHolder.binding.tvCustomerName.text = customer?.name
        ViewUtils.loadImage(actorViewHolder.binding.ivCustomer, customer?.image)
        // Each link view is shown only when its text is non-empty and is hidden otherwise. This
        // keeps a recycled row from showing a link left over from an earlier customer.
        if (customer?.link_header?.isNotEmpty() == true) {
            ViewUtils.show(actorViewHolder.binding.tvCustomerLinkHeader)
            actorViewHolder.binding.tvCustomerLinkHeader.text = customer.link_header
        } else {
            ViewUtils.hide(actorViewHolder.binding.tvCustomerLinkHeader)
        }
        if (customer?.link_footer?.isNotEmpty() == true) {
            ViewUtils.show(actorViewHolder.binding.tvCustomerLinkFooter)
            actorViewHolder.binding.tvCustomerLinkFooter.text = customer?.link_footer
        } else {
            ViewUtils.hide(actorViewHolder.binding.tvCustomerLinkFooter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemCustomerBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_customer_view, parent, false))
        return CustomerViewHolder(binding, this) // customize viewHolder creation here if needed
    }

    class CustomerViewHolder(val binding: ItemCustomerBinding, adapter: CustomerAdapter) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        init {
            binding.tvCustomerLinkHeader.setOnClickListener { v: View? ->
                val previousIndex: Int = adapter.selectedIndex
                // The position is read when the click happens, not when the holder is created,
                // because the holder is reused for different positions as rows recycle.
                val currentIndex: Int = this@CustomerViewHolder.getAdapterPosition()

                adapter.selectedIndex = currentIndex

                // Both rows are notified so each one rebinds. Tapping the same header twice
                // notifies the same position twice.
                adapter.notifyItemChanged(previousIndex)
                adapter.notifyItemChanged(currentIndex)
            }
        }

        companion object { // View types
            const val ITEM_TYPE: Int = 0
        }
    }
}
