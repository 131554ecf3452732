/*
 * Shows interest share rows using the ItemCityBinding layout, which DeviceAdapter also uses. Each
 * Interest key is a label, and its value appears as percentage text and as progress. getItemCount
 * returns zero for a null list, so onBindViewHolder only runs for valid positions.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCityBinding
import com.belravo.R
import com.belravo.models.Interest

class InterestAdapter(val interests: List<Interest>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCityBinding.inflate(inflater, parent, false)
        return InterestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val interestViewHolder = holder as InterestViewHolder
        val interest = interests?.get(position)

        interestViewHolder.binding.tvKey.text = interest?.key
        interestViewHolder.binding.tvPercentage.text =
            interestViewHolder.itemView.context.getString(R.string.growth_percent)
                .format(interest?.value.toString())
        // A null interest or value throws NullPointerException here. For a value of 60, progress
        // becomes 60 and the text shows "60" through growth_percent.
        interestViewHolder.binding.progressBar.progress = interest?.value!!
    }

    inner class InterestViewHolder(val binding: ItemCityBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return interests?.size ?: 0
    }
}
