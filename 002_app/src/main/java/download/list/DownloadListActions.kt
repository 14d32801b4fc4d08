package download.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.download2.DownloadListItem

class DownloadListActions(private val listener: DownloadActionListener? = null) : ListAdapter<DownloadListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<DownloadListItem>() {

    override fun areItemsTheSame(oldItem: DownloadListItem, newItem: DownloadListItem): Boolean {
        // Rows are matched by id, so an entry whose other fields change is updated in place
        // rather than removed and re-added.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DownloadListItem, newItem: DownloadListItem): Boolean {
        return oldItem == newItem
    }

}) {

    override fun getItemViewType(position: Int): Int {
        // The view type follows expanded, so toggling the flag makes the row use a different
        // holder class.
        return if (getItem(position).expanded) TYPE_SPECIAL else TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class decides which bind runs. TYPE_DEFAULT maps to CompactDownloadItemHolder
        // and TYPE_SPECIAL to DownloadItemHolder.
        when (holder) {
            is DownloadItemHolder -> holder.bind(getItem(position))
            is CompactDownloadItemHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two constants throws.
        return when (viewType) {
            TYPE_DEFAULT -> CompactDownloadItemHolder.create(parent, listener)
            TYPE_SPECIAL -> DownloadItemHolder.create(parent, listener)

            else -> throw IllegalStateException("Impl VH")
        }
    }

    interface DownloadActionListener {
        fun onDetail(holder: DownloadListItem)
        fun onDownload(holder: DownloadListItem)
        fun onOpen(holder: DownloadListItem)
        fun onDelete(holder: DownloadListItem)
    }

    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_SPECIAL = 2
    }
}
