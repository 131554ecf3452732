/*
 * Shows Source records as rows. Each row has a social icon, the value formatted through the
 * growth_percent string, and a progress bar set to the same value. A null list gives zero rows.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.assetpack.ViewUtils
import app.databinding.ItemSourceBinding
import com.belravo.R
import com.belravo.models.Source

class SourceAdapter internal constructor(
    private val sources: List<Source>?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun getItemCount(): Int {
        return sources?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val source = sources?.get(position)
        // The cast holds because onCreateViewHolder only creates SourceViewHolder instances.
        val sourceViewHolder = holder as SourceViewHolder
        ViewUtils.loadIcon(sourceViewHolder.binding.ivSocialIcon,source?.icon)
        sourceViewHolder.binding.tvSocialPercentage.text = String.format(holder.itemView.context.getString(R.string.growth_percent),source?.value.toString())
        // Each source and its value must be non-null, because the !! throws otherwise; by then the
        // percentage text above would already read "null".
        sourceViewHolder.binding.movingProgressBar.progress = source?.value!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSourceBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_top_source_social_media_analytics, parent, false))
        return SourceViewHolder(binding) // customize viewHolder creation here if needed
    }

    class SourceViewHolder(val binding: ItemSourceBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
