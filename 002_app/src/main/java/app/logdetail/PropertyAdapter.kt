/*
 * Shows a cell's property rows in a RecyclerView, choosing one of three view holders by the model
 * type of each item. getItemViewType turns an item into a type number, and onCreateViewHolder
 * builds the holder for that number. onBindViewHolder binds only when the item and holder types
 * match, so any other pair is left unbound. DiffUtil pairs old and new rows by id and then uses
 * equality to decide whether a row is rebound. Only the header holder gets the listener, through
 * which it asks to share a SavedCell.
 */
package app.logdetail

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.log.LogListItem
import cell.SavedCell
import log.holder.LogPropertyHeaderHolder
import log.holder.LogPropertySingleHolder
import log.holder.LogPropertyTextHolder

/**
 * Adapter for log property rows
 */
class PropertyAdapter(
    private val listener: PropertyItemListener,
) : ListAdapter<LogListItem?, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<LogListItem?>() {
        /**
         * This uses the model's own equals. A model that does not override equals compares by
         * identity, so a new instance always counts as changed.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: LogListItem,
            newItem: LogListItem
        ): Boolean = oldItem == newItem

        /**
         * Rows with the same id are treated as one row. For example, id 5 in both lists is
         * animated as a change rather than as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: LogListItem, newItem: LogListItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {

    // 1 is a single-value row, 2 a text row and 3 a header row, which null items also get.
    companion object {
        private const val VIEW_TYPE_FIRST = 1
        private const val VIEW_TYPE_SECOND = 2
        private const val VIEW_TYPE_THIRD = 3
    }

    // A null item gets type 3 and so a header holder, but none of the branches binds it, because
    // null is no Model.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is LogPropertySingleHolder.Model && holder is LogPropertySingleHolder) {
            holder.bind(item)

        } else if (item is LogPropertyTextHolder.Model && holder is LogPropertyTextHolder) {
            holder.bind(item)

        } else if (item is LogPropertyHeaderHolder.Model && holder is LogPropertyHeaderHolder) {
            holder.bind(item)
        }
    }

    // The else branch is not reached while getItemViewType returns only 1 to 3.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_FIRST -> LogPropertySingleHolder.create(parent)
            VIEW_TYPE_SECOND -> LogPropertyTextHolder.create(parent)
            VIEW_TYPE_THIRD -> LogPropertyHeaderHolder.create(parent, listener)
            else -> error("N/A") // cannot happen
        }
    }

    // This is true for header models and null items (type 3); isHeaderAt below is true for text
    // rows (type 2).
    fun isPlaceholderAt(position: Int): Boolean =
        getItemViewType(position) == VIEW_TYPE_THIRD

    fun isHeaderAt(position: Int): Boolean =
        getItemViewType(position) == VIEW_TYPE_SECOND

    // A null item maps to the third type. Any other LogListItem type throws.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is LogPropertySingleHolder.Model -> VIEW_TYPE_FIRST
            is LogPropertyTextHolder.Model -> VIEW_TYPE_SECOND
            is LogPropertyHeaderHolder.Model , null -> VIEW_TYPE_THIRD
            else -> error("N/A")
        }
    }

    // The header holder receives this listener when it is created and calls onShare with the cell
    // to share.
    interface PropertyItemListener {
        fun onShare(cell: SavedCell)
    }

}
