/*
 * Turns the error state of a MonitorStaticModel into a message and an optional action button. For
 * the airplane-mode and location-off states, a button tap goes to the matching listener callback;
 * for the no-data state, the button is hidden.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.recycler.ResourceViewHolder
import cz.lorrolin.netmonster.R
import monitor.MonitorAdapter.MonitorActionListener
import monitor.model.CellStatus
import monitor.model.MonitorStaticModel
import ui.binding.MonitorErrorBinding

class MonitorErrorHolder(
    private val binding: MonitorErrorBinding,
    private val listener: MonitorActionListener? = null
) : ResourceViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: MonitorActionListener? = null): MonitorErrorHolder {
            return MonitorErrorHolder(
                MonitorErrorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }
    }

    /**
     * Each branch sets both the text and the button visibility, because the holder may be reused
     * for a different error.
     */
    fun bind(model: MonitorStaticModel) {
        with(binding) {
            when (model.error) {
                CellStatus.NO_DATA -> {
                    errorMessage.setText(R.string.monitor_no_cell)
                    // The earlier click listener stays attached, but it cannot be reached while
                    // the button is hidden.
                    errorButton.isVisible = false
                }

                CellStatus.AIRPLANE_MODE -> {
                    errorMessage.setText(R.string.monitor_no_cell_airplane)
                    errorButton.isVisible = true
                    errorButton.setOnClickListener { listener?.onAirplaneModeClick() }
                }

                CellStatus.LOCATION_OFF -> {
                    errorMessage.setText(R.string.monitor_no_cell_location)
                    errorButton.isVisible = true
                    errorButton.setOnClickListener { listener?.onLocationOffClick() }
                }

                // With no error, the views keep whatever text, visibility and click listener an
                // earlier bind left.
                null -> Unit
            }
        }
    }
}
