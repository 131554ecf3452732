/*
 * Lists links. Each DashBoardData row shows an optional title, a thumbnail, a formatted click
 * count, a relative time text and the smart link. Click listeners are attached once per holder
 * when it is created, not on each bind, so they must find their item from the holder's adapter
 * position at click time. The copy icon's listener gets this adapter and the holder, which is the
 * pair that ActionClickListener's type 0 branch casts to. That branch then reads the public links
 * property.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assetpack.ViewUtils
import app.clicks.DismissClickListener
import com.belravo.R
import com.belravo.models.DashBoardData
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage
import kotlinx.android.synthetic.main.item_my_link_view.view.*
import java.util.HashMap

class DashboardLinkAdapter(val links: List<DashBoardData>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fetched from the WebEngage singleton once, when the adapter is built.
     */
    val analytics: Analytics = WebEngage.get().analytics()
    val properties: HashMap<String, Any> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_link_view, parent, false)
        return LinkViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LinkViewHolder
        val itemView = viewHolder.itemView
        val dashBoardData = links?.get(position)

        if (dashBoardData != null) {
            // Hides the title view for null or empty titles and shows it again otherwise, because
            // a recycled row may have hidden it.
            if (dashBoardData.title.isNullOrEmpty()) {
                ViewUtils.gone(itemView.tv_link_title)
            } else {
                ViewUtils.visible(itemView.tv_link_title)
                itemView.tv_link_title.text = dashBoardData.title
            }
            ViewUtils.loadThumbnail(
                itemView.iv_link,
                dashBoardData.thumbnail
            )
            // total_clicks fills the placeholder in the clicks_count resource.
            itemView.tv_clicks_count.text =
                viewHolder.itemView.context.getString(R.string.clicks_count)
                    .format(dashBoardData.total_clicks)

            itemView.tv_clicks_ago.text = dashBoardData.times_ago
            itemView.tv_link_url.text = dashBoardData.smart_link
        }

    }

    override fun getItemCount(): Int {
        return links?.size ?: 0;
    }

    inner class LinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.setOnClickListener(DismissClickListener(this, 1))

            view.iv_link_copy.setOnClickListener(
                ActionClickListener(
                    this@DashboardLinkAdapter,
                    this,
                    0
                )
            )
        }

    }
}
