/*
 * Shows device share rows using the ItemCityBinding layout. Each Device key is a label, and its
 * value appears as percentage text and as progress bar fill. A null list gives zero rows.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCityBinding
import com.belravo.R
import com.belravo.models.Device

class DeviceAdapter(val devices: List<Device>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemCityBinding.inflate(inflater, parent, false)
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceViewHolder = holder as DeviceViewHolder
        val device = devices?.get(position)

        deviceViewHolder.binding.tvKey.text = device?.key
        deviceViewHolder.binding.tvPercentage.text =
            deviceViewHolder.itemView.context.getString(R.string.growth_percent)
                .format(device?.value.toString())
        // Needs a non-null device and value, or this throws NullPointerException. A value of 40
        // sets progress to 40 and is shown as "40" through growth_percent.
        deviceViewHolder.binding.progressBar.progress = device?.value!!
    }

    inner class DeviceViewHolder(val binding: ItemCityBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return devices?.size ?: 0
    }
}
