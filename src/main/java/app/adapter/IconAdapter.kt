/*
 * Shows Icon items as a list of step icon images. It uses ObjectListAdapter with a holder whose
 * bind loads each item's icon.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.assetpack.ViewUtils
import app.ui.BindingViewHolder
import app.ui.ObjectListAdapter
import com.belravo.R
import com.belravo.models.Icon

class IconAdapter(
    steps: List<Icon>?
) : ObjectListAdapter<Icon, IconAdapter.IconViewHolder>(ArrayList(steps ?: emptyList())) {

    class IconViewHolder(itemView: View): BindingViewHolder(itemView) {

        override fun bind(data: Any) {
            data as Icon
            ViewUtils.loadIcon(itemView.findViewById<ImageView>(R.id.iv_step_icon), data.icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder =
        IconViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_step_icon, parent, false))

}
