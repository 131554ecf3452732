/*
 * Renders product tour pages. Each DataProductTour row shows a title, an image loaded through
 * ViewUtils, a subtitle and a nested horizontal list of its icons. A null tour list yields no
 * rows. Null fields in a tour reach the views as null.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assetpack.ViewUtils
import app.callbacks2.ItemAppTourBinding
import com.belravo.models.DataProductTour

class AppTourAdapter(val tours: List<DataProductTour>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAppTourBinding.inflate(inflater, parent, false)
        return TourViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tourViewHolder = holder as TourViewHolder
        val tour = tours?.get(position)

        tourViewHolder.binding.tvTourTitle.text = tour?.title
        ViewUtils.loadImage(
            tourViewHolder.binding.ivTourImage,
            tour?.image
        )

        tourViewHolder.binding.tvTourDesc.text = tour?.sub_title

        // Setup RecyclerView inside the binding
        val iconList = tour?.icons
        // A new horizontal LinearLayoutManager and IconAdapter are set on every bind. A recycled
        // row therefore drops the previous tour's icons and shows only those of the tour at this
        // position.
        tourViewHolder.binding.rvAppTourStepIcon.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = IconAdapter(iconList)
        }
    }

    inner class TourViewHolder(val binding: ItemAppTourBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return tours?.size ?: 0
    }
}
