/*
 * Supplies the item count and row binding from one shared list; each holder receives its item as
 * Any through bind.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over a list of items; each row is bound by its [BindingViewHolder]. Subclasses
 * create the holders.
 */
abstract class ObjectListAdapter<T : Any, VH : BindingViewHolder>(
    val items: ArrayList<T>
) : RecyclerView.Adapter<VH>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The list is held by reference, so any change to items must be followed by a notify call
        // before the rows update.
        holder.bind(items[position])
    }
}
