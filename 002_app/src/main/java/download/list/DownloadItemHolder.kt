package download.list

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cursor.formatDateTime
import app.download2.DownloadListItem
import presentation.getFormattedString
import presentation.getString
import ui.binding.DownloadItemExpandedBinding
import ui.divider.StatusTextFormatter
import cz.lorrolin.netmonster.R

/**
 * UI representation of [DownloadListItem]
 */
class DownloadItemHolder(
    private val binding: DownloadItemExpandedBinding,
    private val listener: DownloadListActions.DownloadActionListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds [DownloadListItem] to [DownloadItemExpandedBinding]
     */
    fun bind(holder: DownloadListItem) {

        binding.operatorName.text = holder.provider?.name
        binding.regions.text = StatusTextFormatter.format(holder)

        // Last Update
        binding.lastUpdated.text = getFormattedString(
            R.string.database_rules_updated,
            if (holder.lastUpdated.time != 0L) {
                // A lastUpdated time of 0 ms counts as never updated and shows the never text
                // rather than a formatted date.
                holder.lastUpdated.formatDateTime()
            } else {
                getString(R.string.database_download_never)
            }
        )
        // Copyright
        binding.copy.text = getFormattedString(
            R.string.database_download_copyright,
            holder.source.toString()
        )
        // Frequency
        binding.frequency.text = getFormattedString(
            R.string.database_download_frequency,
            getString(holder.frequency.resourceString)
        )

        // Listeners
        binding.root.setOnClickListener { listener?.onDetail(holder) }
        // The listeners are set again on every bind, so a recycled holder always acts on the item
        // it currently shows.
        binding.updateNow.setOnClickListener { listener?.onDownload(holder) }
        binding.delete.setOnClickListener { listener?.onDelete(holder) }
        binding.edit.setOnClickListener { listener?.onOpen(holder) }
        binding.copy.setOnClickListener {
            // Opens website URL
            try {
                // startActivity throws ActivityNotFoundException when no installed app handles
                // ACTION_VIEW for this URI. Only that exception is caught, so the tap then does
                // nothing.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(holder.sourceUrl))
                itemView.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // nothing can handle the URL, ignored
            }
        }

        // Update indicator
        val lastServerUpdate = holder.serverUpdated
        // The icon shows new update only when serverUpdated is strictly after lastUpdated, and up
        // to date when they are equal. A null server date clears the image so no stale icon stays
        // on a reused row.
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
         * Simpler creation of [DownloadItemHolder]
         */
        fun create(
            parent: ViewGroup,
            listener: DownloadListActions.DownloadActionListener?
        ): DownloadItemHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DownloadItemExpandedBinding.inflate(inflater, parent, false)

            return DownloadItemHolder(binding, listener)
        }

    }

}
