/*
 * Fills a neighbouring-cell row from a MonitorNeighbouringModel, writing its texts straight into
 * the views.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.recycler.ResourceViewHolder
import monitor.model.MonitorNeighbouringModel
import ui.binding.HolderMonitorNeighbourBinding

class MonitorNeighbouringHolder(
    private val binding: HolderMonitorNeighbourBinding
) : ResourceViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): MonitorNeighbouringHolder {
            return MonitorNeighbouringHolder(
                HolderMonitorNeighbourBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    fun bind(model: MonitorNeighbouringModel) {
        with(binding) {
            // The model's location is written into both the location view and the startBand view.
            // hasCellText decides which of the two is visible, so the one that is shown always has
            // the current text.
            location.text = model.location
            location.isVisible = model.hasCellText
            startBand.text = model.location
            startBand.isVisible = !model.hasCellText
            start.text = model.startText
            end.text = model.endText
            smallEnd.text = model.smallEndText
        }
    }

}
