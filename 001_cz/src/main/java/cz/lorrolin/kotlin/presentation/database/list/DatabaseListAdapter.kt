package cz.lorrolin.kotlin.presentation.database.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.operator.DownloadListItem

class DatabaseListAdapter(private val listener: Listener? = null) : ListAdapter<DownloadListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<DownloadListItem>() {

    override fun areItemsTheSame(oldItem: DownloadListItem, newItem: DownloadListItem): Boolean {
        // Rows are matched by idValue, so an entry whose other fields change is updated in place
        // rather than removed and re-added.
        return oldItem.idValue == newItem.idValue
    }

    override fun areContentsTheSame(oldItem: DownloadListItem, newItem: DownloadListItem): Boolean {
        return oldItem == newItem
    }

}) {

    override fun getItemViewType(position: Int): Int {
        // The view type follows isExpandedFlag, so toggling the flag makes the row use a different
        // holder class.
        return if (getItem(position).isExpandedFlag) TYPE_SPECIAL else TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class decides which bind runs. TYPE_DEFAULT maps to DownloadViewHolder and
        // TYPE_SPECIAL to ItemViewHolder.
        when (holder) {
            is ItemViewHolder -> holder.bind(getItem(position))
            is DownloadViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two constants throws.
        return when (viewType) {
            TYPE_DEFAULT -> DownloadViewHolder.create(parent, listener)
            TYPE_SPECIAL -> ItemViewHolder.create(parent, listener)

            else -> throw IllegalStateException("Impl VH")
        }
    }

    interface Listener {
        fun onItemClick(item: DownloadListItem)
        fun onEditClick(item: DownloadListItem)
        fun onAddClick(item: DownloadListItem)
        fun onDeleteClick(item: DownloadListItem)
    }

    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_SPECIAL = 2
    }
}
