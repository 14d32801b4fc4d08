/*
 * Shows one download source as a collapsed list row. create inflates the row layout and wraps it
 * in a holder. The list then calls bind for each item, which fills in the operator, regions,
 * last-update and frequency texts and sets the update state icon. Tapping the row passes the item
 * to the listener's onDetail, and with no listener the tap does nothing. The class is open so
 * subclasses can override bind.
 */
package download.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cursor.formatDateTime
import app.download2.DownloadListItem
import presentation.getFormattedString
import presentation.getString
import ui.binding.CollapsedDownloadItemBinding
import ui.divider.StatusTextFormatter
import cz.lorrolin.netmonster.R

/**
 * UI representation of [DownloadListItem]
 */
open class CompactDownloadItemHolder(
    private val binding: CollapsedDownloadItemBinding,
    private val listener: DownloadListActions.DownloadActionListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds [DownloadListItem] to [CollapsedDownloadItemBinding]
     */
    open fun bind(holder: DownloadListItem) {
        binding.operatorName.text = holder.provider?.name
        binding.regions.text = StatusTextFormatter.format(holder)

        // Last Update
        binding.lastUpdated.text = getFormattedString(
            R.string.database_rules_updated,
            if (holder.lastUpdated.time != 0L) {
                // A lastUpdated time of 0 ms is treated as never updated, so the never text is
                // shown instead of formatting the epoch.
                holder.lastUpdated.formatDateTime()
            } else {
                getString(R.string.database_download_never)
            }
        )
        // Frequency
        binding.frequency.text = getFormattedString(
            R.string.database_download_frequency,
            getString(holder.frequency.resourceString)
        )

        // Listeners
        binding.root.setOnClickListener { listener?.onDetail(holder) }

        // Update indicator
        val lastServerUpdate = holder.serverUpdated
        // The new-update icon appears only when the server date is strictly later than the local
        // one, for example server 10:05 against local 10:00. Equal dates show up to date. When
        // there is no server date the image is cleared, which also resets a recycled row.
        when {
            lastServerUpdate != null -> {
                when {
                    lastServerUpdate > holder.lastUpdated -> binding.state.setImageResource(R.drawable.download_new_update)
                    else -> binding.state.setImageResource(R.drawable.download_up_to_date)
                }
            }
            else -> binding.state.setImageBitmap(null)
        }
    }

    companion object {

        /**
         * Simpler creation of [CompactDownloadItemHolder]
         */
        fun create(
            parent: ViewGroup,
            listener: DownloadListActions.DownloadActionListener?
        ): CompactDownloadItemHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = CollapsedDownloadItemBinding.inflate(inflater, parent, false)

            return CompactDownloadItemHolder(binding, listener)
        }

    }

}
