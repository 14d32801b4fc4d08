/*
 * Row for a neighbouring cell that fills CellInfoBinding from a MonitorNeighbouringModel. The
 * model's location is written into two views, and hasSmallEndText decides which one is shown:
 * location when a small end text exists, startBand otherwise. The two conditions are complements,
 * so exactly one of them is visible.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CellInfoBinding
import app.monitor.model.MonitorNeighbouringModel
import cz.lorrolin.netmonster.holder.base.ResourceViewHolder

/**
 * Displays basic information about a neighbouring cell
 */
internal class MonitorNeighbouringHolder(
    private val binding: CellInfoBinding
) : ResourceViewHolder(binding.rootLayout) {

    fun bind(model: MonitorNeighbouringModel) {
        binding.location.setText(model.location)
        binding.location.visibility = if (model.hasSmallEndText()) View.VISIBLE else View.GONE

        binding.startBand.setText(model.location)
        binding.startBand.visibility = if (!model.hasSmallEndText()) View.VISIBLE else View.GONE

        // These three texts are set on every bind, overwriting whatever an earlier model left in
        // the reused views.
        binding.startText.text = model.start
        binding.endText.text = model.end
        binding.smallEndText.text = model.smallEnd
    }

    companion object {
        fun create(parent: ViewGroup): MonitorNeighbouringHolder {
            return MonitorNeighbouringHolder(
                CellInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
