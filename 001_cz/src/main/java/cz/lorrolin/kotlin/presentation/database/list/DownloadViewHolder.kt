/*
 * Fills one operator card from a DownloadListItem with its name, locations, last-download and
 * frequency texts, and a status icon. The icon compares the server date with the last download
 * date. Factory.create inflates the card, and taps on the row go to the optional listener.
 */
package cz.lorrolin.kotlin.presentation.database.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OperatorCardBinding
import app.operator.DownloadListItem
import cz.lorrolin.kotlin.presentation.database.util.describeLocation
import cz.lorrolin.kotlin.util.formatDateTime
import cz.lorrolin.netmonster.R
import extensions.getFormattedString
import extensions.getString

open class DownloadViewHolder(
        private val binding: OperatorCardBinding,
        private val listener: DatabaseListAdapter.Listener? = null
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(parent: ViewGroup, listener: DatabaseListAdapter.Listener?): DownloadViewHolder {
            // attachToParent is false because the RecyclerView attaches the row itself.
            val binding = OperatorCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DownloadViewHolder(binding, listener)
        }
    }


    /**
     * Holders are recycled, so every view, including the icon, must be set on each call.
     */
    open fun bind(item: DownloadListItem) = with(binding) {
        operatorName.text = item.providerValue?.longNameText
        regions.text = item.describeLocation()
        // Time 0L means never downloaded: lastUpdatedDate at epoch shows the "never" string
        // instead of a date.
        lastUpdated.text = getFormattedString(R.string.last_downloaded, if (item.lastUpdatedDate.time == 0L) getString(R.string.never) else item.lastUpdatedDate.formatDateTime())
        frequency.text = getFormattedString(R.string.download_frequency, getString(item.frequencyValue.labelRes()))

        // With a null listener the click does nothing.
        root.setOnClickListener { listener?.onItemClick(item) }

        if (item.serverUpdatedDate != null) {
            // A strictly later server date shows the update icon, and equal dates show the check.
            if(item.serverUpdatedDate!! > item.lastUpdatedDate) {
                state.setImageResource(R.drawable.ic_update)
            } else {
                state.setImageResource(R.drawable.ic_check)
            }
        }  else {
            // Clearing the icon keeps a recycled row from showing the previous item's icon.
            state.setImageBitmap(null)
        }
    }

}
