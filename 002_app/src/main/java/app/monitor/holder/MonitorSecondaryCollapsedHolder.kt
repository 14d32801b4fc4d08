/*
 * Fills a collapsed secondary row from a MonitorSecondaryCollapsedModel and sends taps on the
 * whole row to an optional MonitorActionListener as onCollapse. The Factory inflates the binding
 * and wraps it in a holder, and bind can then run again each time the row is reused.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.recycler.ResourceViewHolder
import monitor.MonitorAdapter.MonitorActionListener
import monitor.model.MonitorSecondaryCollapsedModel
import ui.binding.MonitorSecondaryCollapsedBinding

class MonitorSecondaryCollapsedHolder(
    private val binding: MonitorSecondaryCollapsedBinding,
    private val actionListener: MonitorActionListener? = null
) : ResourceViewHolder(binding.root) {

    fun bind(model: MonitorSecondaryCollapsedModel) {
        binding.location.text = model.location
        // The same location text goes to two views, and hasCellText decides which one shows: true
        // shows location and false shows startBand, so exactly one of them is visible.
        binding.location.isVisible = model.hasCellText

        binding.startBand.text = model.location
        binding.startBand.isVisible = !model.hasCellText

        binding.start.text = model.startText
        binding.end.text = model.endText
        binding.smallEnd.text = model.smallEndText

        // Each bind replaces the previous listener, and with a null actionListener a tap does
        // nothing.
        binding.root.setOnClickListener {
            actionListener?.onCollapse()
        }
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            actionListener: MonitorActionListener? = null
        ): MonitorSecondaryCollapsedHolder {

            val inflater = LayoutInflater.from(parent.context)

            return MonitorSecondaryCollapsedHolder(
                binding = MonitorSecondaryCollapsedBinding.inflate(
                    /* inflater = */ inflater,
                    /* parent = */ parent,
                    /* attachToParent = */ false
                ),
                actionListener = actionListener
            )
        }
    }
}
