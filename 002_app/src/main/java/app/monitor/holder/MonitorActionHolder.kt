/*
 * Shows a database offer row in the monitor list and forwards taps on its two buttons to the
 * optional action listener. Each tap carries the offer that was bound last.
 */
package app.monitor.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.recycler.ResourceViewHolder
import monitor.MonitorAdapter.MonitorActionListener
import monitor.model.MonitorDatabaseOfferModel
import ui.binding.DatabaseOfferHolderBinding

class MonitorActionHolder(
    private val binding: DatabaseOfferHolderBinding,
    private val listener: MonitorActionListener? = null
) : ResourceViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, listener: MonitorActionListener? = null): MonitorActionHolder {
            return MonitorActionHolder(
                DatabaseOfferHolderBinding.inflateAttached(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }
    }

    /**
     * Listeners are replaced on every bind, so a recycled holder reports the offer it currently
     * shows, not an earlier one.
     */
    fun bind(offer: MonitorDatabaseOfferModel) {
        with(binding) {
            downloadButton.setOnClickListener { onActionClick(offer) }
            postponeButton.setOnClickListener { onDetailClick(offer) }
        }
    }

    /**
     * Does nothing when no listener was given to the holder.
     */
    private fun onActionClick(offer: MonitorDatabaseOfferModel) {
        listener?.onDatabaseDownloadClick(offer)
    }

    private fun onDetailClick(offer: MonitorDatabaseOfferModel) {
        listener?.onDatabasePostponeClick(offer)
    }
}
