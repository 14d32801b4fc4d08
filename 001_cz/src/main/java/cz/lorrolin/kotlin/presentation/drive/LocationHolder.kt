/*
 * Shows a TextItem's location text in one drive-list row, colored by the item and scaled from the
 * small text size. create inflates the row without attaching it.
 */
package cz.lorrolin.kotlin.presentation.drive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationBinding
import gridcell.TextItem
import resource.getColor

class LocationHolder(
    private val binding: LocationBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: TextItem, smallTextScale: Float) {
        binding.run {
            location.text = model.locationValue
            // The color is reset on each bind so a recycled row never keeps the previous item's
            // color.
            location.setTextColor(
                getColor(model.color)
            )
            location.setSmallTextSize(smallTextScale)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup
        ): LocationHolder = LocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { b ->
                LocationHolder(b)
            }
    }
}
