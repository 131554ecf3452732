/*
 * Shows City entries in a RecyclerView, one row each. Each row has the entry's key, its value
 * formatted through the growth_percent string, and a progress bar set to that value. A null list
 * is treated as empty.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCityBinding
import com.belravo.R
import com.belravo.models.City

class CityAdapter internal constructor(
    private val cities: List<City>?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never called for it.
        return cities?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val city = cities?.get(position)
        val cityViewHolder = holder as CityViewHolder
        cityViewHolder.binding.tvKey.text = city?.key
        cityViewHolder.binding.tvPercentage.text =
            String.format(holder.itemView.context.getString(R.string.growth_percent), city?.value.toString())
        // A null city or value throws here through !!, so every City in the list needs a value.
        cityViewHolder.binding.progressBar.progress = city?.value!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CityViewHolder(binding) // customize viewHolder creation here if needed
    }

    class CityViewHolder(val binding: ItemCityBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
