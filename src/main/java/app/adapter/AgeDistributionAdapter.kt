/*
 * Shows age buckets, one row per Age, with the key as a label and the value as both percentage
 * text and progress bar fill. onCreateViewHolder inflates a data-bound row and onBindViewHolder
 * fills it. getItemCount reports zero for a null list, so binding only runs for real positions.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAgeDistributionAnalyticsBinding
import com.belravo.R
import com.belravo.models.Age

class AgeDistributionAdapter(val ages: List<Age>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            ItemAgeDistributionAnalyticsBinding.inflate(inflater, parent, false)
        return AgeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ageViewHolder = holder as AgeViewHolder
        val age = ages?.get(position)

        ageViewHolder.binding.tvAge.text = age?.key
        // The value is passed to growth_percent as a string, so 25 is formatted as "25".
        ageViewHolder.binding.tvAgePercentage.text =
            ageViewHolder.itemView.context.getString(R.string.growth_percent)
                .format(age?.value.toString())
        // Needs a non-null item with a non-null value, or this throws NullPointerException. The
        // raw value becomes the progress, so 25 sets progress to 25.
        ageViewHolder.binding.movingProgressBar.progress = age?.value!!
    }

    inner class AgeViewHolder(val binding: ItemAgeDistributionAnalyticsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return ages?.size ?: 0
    }
}
