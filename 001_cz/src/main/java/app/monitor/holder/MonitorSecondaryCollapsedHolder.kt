/*
 * Collapsed secondary-cell row that fills LocationRowBinding from a MonitorSecondaryCollapsedModel
 * and makes the whole row clickable. hasSmallEndText decides whether the location appears in the
 * location view or in startBand, and only one of the two is shown. A tap calls onRefresh on the
 * listener without the model, so the call itself does not say which row was tapped.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LocationRowBinding
import app.monitor.model.MonitorSecondaryCollapsedModel
import cz.lorrolin.kotlin.presentation.monitor.MonitorAdapter
import cz.lorrolin.netmonster.holder.base.ResourceViewHolder

/**
 * Collapsed row of a secondary cell; a click on it is passed to the listener.
 */
internal class MonitorSecondaryCollapsedHolder(
    private val binding: LocationRowBinding,
    private val listener: MonitorAdapter.MonitorListener? = null
) : ResourceViewHolder(binding.rootView) {

    fun bind(model: MonitorSecondaryCollapsedModel) {
        binding.location.setText(model.location)
        binding.location.visibility = if (model.hasSmallEndText()) View.VISIBLE else View.GONE

        binding.startBand.setText(model.location)
        binding.startBand.visibility = if (!model.hasSmallEndText()) View.VISIBLE else View.GONE

        binding.start.text = model.startText
        binding.end.text = model.endText
        binding.smallEnd.text = model.smallEndText

        // Replaced on every bind; with a null listener the row still takes the tap but nothing
        // happens.
        binding.rootView.setOnClickListener { onCollapseClick(it, listener) }
    }

    private fun onCollapseClick(it: View, listener: MonitorAdapter.MonitorListener?) {
        listener?.onRefresh()
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: MonitorAdapter.MonitorListener? = null
        ): MonitorSecondaryCollapsedHolder {
            return MonitorSecondaryCollapsedHolder(
                LocationRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }
    }
}
