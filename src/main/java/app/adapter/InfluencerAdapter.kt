/*
 * Shows DataInfluenceor records as cards with a name, an image and a follower count. Each row is
 * inflated from item_actor_view and bound by position. A null list gives zero rows.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assetpack.ViewUtils
import app.databinding.ItemActorBinding
import app.utils.ColorUtils
import com.belravo.R
import com.belravo.models.DataInfluenceor

class InfluencerAdapter internal constructor(
    private val actors: List<DataInfluenceor>?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun getItemCount(): Int {
        return actors?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val actor = actors?.get(position)
        // The cast holds because onCreateViewHolder only creates InfluencerViewHolder instances.
        val actorViewHolder = holder as InfluencerViewHolder
        actorViewHolder.binding.tvActorName.text = actor?.name
        ViewUtils.loadImage(actorViewHolder.binding.ivActor, actor?.image)
        actorViewHolder.binding.tvFollowersCount.text = actor?.followers
        // The card colour is fetched on every bind and is not stored per item. A row therefore
        // gets whatever ColorUtils.getRandomColor returns each time it is rebound, including after
        // scrolling back to it.
        actorViewHolder.binding.card.setCardBackgroundColor(ColorUtils.getRandomColor())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemActorBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_actor_view, parent, false))
        return InfluencerViewHolder(binding) // customize viewHolder creation here if needed
    }

    class InfluencerViewHolder(val binding: ItemActorBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
