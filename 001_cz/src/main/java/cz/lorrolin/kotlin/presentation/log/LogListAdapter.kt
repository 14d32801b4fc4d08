package cz.lorrolin.kotlin.presentation.log

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.log.holder.LogPropertyHeaderHolder
import app.log.holder.LogPropertySingleHolder
import app.log.holder.LogPropertyTitleHolder
import app.log.model.Identifiable
import cz.lorrolin.kotlin.model.cell.SavedCell

/**
 * Adapter for log property rows
 */
class LogListAdapter(
    private val listener: ItemClickListener,
) : ListAdapter<Identifiable, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<Identifiable>() {
        /**
         * Contents are compared with equals, so a change is detected only as far as each model's
         * equals covers it.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: Identifiable,
            newItem: Identifiable
        ): Boolean = oldItem == newItem

        /**
         * Rows with the same id count as one item, so an edit animates as a change, not as a
         * removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean {
            return oldItem.id == newItem.id
        }
    }
) {

    companion object {
        private const val VIEW_TYPE_FIRST = 1
        private const val VIEW_TYPE_SECOND = 2
        private const val VIEW_TYPE_THIRD = 3
    }

    // Item and holder types must match. A mismatched pair is left unbound.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is LogPropertySingleHolder.Model && holder is LogPropertySingleHolder) {
            holder.bind(item)

        } else if (item is LogPropertyTitleHolder.Model && holder is LogPropertyTitleHolder) {
            holder.bind(item)

        } else if (item is LogPropertyHeaderHolder.PropertyHeaderModel && holder is LogPropertyHeaderHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VIEW_TYPE_FIRST -> LogPropertySingleHolder.create(parent)
            VIEW_TYPE_SECOND -> LogPropertyTitleHolder.create(parent)
            VIEW_TYPE_THIRD -> LogPropertyHeaderHolder.create(parent, listener)
            else -> error("N/A") // cannot happen
        }
    }

    // True for header models and for null entries, since both map to VIEW_TYPE_THIRD.
    fun isPlaceholderAt(position: Int): Boolean =
        getItemViewType(position) == VIEW_TYPE_THIRD

    // True for title models.
    fun isHeaderAt(position: Int): Boolean =
        getItemViewType(position) == VIEW_TYPE_SECOND

    // A null item maps to the third type. Any other Identifiable type throws.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is LogPropertySingleHolder.Model -> VIEW_TYPE_FIRST
            is LogPropertyTitleHolder.Model -> VIEW_TYPE_SECOND
            is LogPropertyHeaderHolder.PropertyHeaderModel , null -> VIEW_TYPE_THIRD
            else -> error("N/A")
        }
    }

    interface ItemClickListener {
        fun onItemClick(cell: SavedCell)
    }

}
