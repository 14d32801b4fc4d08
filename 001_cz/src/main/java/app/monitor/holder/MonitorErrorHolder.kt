/*
 * Error row that chooses its message and optional action button from the cause in a
 * MonitorErrorModel. bind maps NO_DATA to a message with the button hidden. AIRPLANE_MODE and
 * LOCATION_OFF each get their own message and a visible button, and the button's click calls a
 * different listener method for each of the two causes. create inflates the layout and passes in
 * the optional listener.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ErrorMessageBinding
import app.monitor.model.ErrorCause
import app.monitor.model.MonitorErrorModel
import cz.lorrolin.kotlin.presentation.monitor.MonitorAdapter
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.holder.base.ResourceViewHolder

/**
 * Shown when something caused problems while fetching cell data.
 */
class MonitorErrorHolder(
    private val binding: ErrorMessageBinding,
    private val listener: MonitorAdapter.MonitorListener? = null
) : ResourceViewHolder(binding.rootView) {

    fun bind(model: MonitorErrorModel) {
        // Any other cause falls to else and changes nothing, so the text, button visibility and
        // click listener stay as the previous bind of this holder left them.
        when (model.cause) {
            ErrorCause.NO_DATA -> {
                binding.errorMessage.setText(2131952021)
                binding.errorButton.visibility = View.GONE
            }
            ErrorCause.AIRPLANE_MODE -> {
                binding.errorMessage.setText(R.string.error_desc_airplane)
                binding.errorButton.visibility = View.VISIBLE
                // Set on every bind that shows the button, replacing the handler from an earlier
                // LOCATION_OFF bind when the holder is reused.
                binding.errorButton.setOnClickListener { onRetryClick(it, listener) }
            }
            ErrorCause.LOCATION_OFF -> {
                binding.errorMessage.setText(R.string.error_desc_gps_disabled)
                binding.errorButton.visibility = View.VISIBLE
                binding.errorButton.setOnClickListener { onDismissClick(it, listener) }
            }
            else -> Unit
        }
    }

    private fun onRetryClick(view: View, listener: MonitorAdapter.MonitorListener?) {
        listener?.onPause()
    }

    private fun onDismissClick(view: View, listener: MonitorAdapter.MonitorListener?) {
        listener?.onAdsLoaded()
    }

    companion object {

        fun create(parent: ViewGroup, listener: MonitorAdapter.MonitorListener? = null): MonitorErrorHolder {
            return MonitorErrorHolder(
                ErrorMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }

    }
}
