/*
 * Binds the location row: its text, a colour resolved through getColor from model.textColor, and a
 * size taken from the current text scale.
 */
package app.drive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.DriveLocationBinding
import cell4.MonitorDriveItem
import presentation.getColor

class LocationHolder(val binding: DriveLocationBinding) : RecyclerView.ViewHolder(binding.rootText) {

    companion object Factory {

        fun create(parent: ViewGroup) = LocationHolder(
            DriveLocationBinding.inflateAttached(LayoutInflater.from(parent.context), parent, false)
        )
    }

    fun bind(model: MonitorDriveItem, textScale: Float) {
        binding.location.text = model.location
        binding.location.setTextColor(getColor(model.textColor))
        binding.location.setDriveItemTextSize(textScale)
    }
}
