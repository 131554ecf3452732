package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row holder that fills its views from one list item.
 */
open class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Shows [data] (an item of the adapter's list) in the row. */
    open fun bind(data: Any) {
    }
}
