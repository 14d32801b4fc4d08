package app.logdetail

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.log.LogListItem
import cell.SavedCell
import log.holder.LogPropertyHeaderHolder
import log.holder.LogPropertySingleHolder
import log.holder.LogPropertyTextHolder

/**
 * Property list of one cell: a header (or, for a null item, its loading state), section titles and
 * label/value rows. Headers and titles take the full width of the grid.
 */
class PropertyAdapter(private val listener: PropertyItemListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PropertyItemListener {
        fun onShare(cell: SavedCell)
    }

    var items: List<LogListItem?> = emptyList()
        private set

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(newItems: List<LogListItem?>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun isHeader(position: Int): Boolean = getItemViewType(position) == TYPE_HEADER

    fun isFooter(position: Int): Boolean = getItemViewType(position) == TYPE_TITLE

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items.getOrNull(position)) {
        is LogPropertyTextHolder.Model -> TYPE_TITLE
        is LogPropertySingleHolder.Model -> TYPE_SINGLE
        else -> TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_TITLE -> LogPropertyTextHolder.create(parent)
        TYPE_SINGLE -> LogPropertySingleHolder.create(parent)
        else -> LogPropertyHeaderHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is LogPropertyTextHolder.Model -> (holder as LogPropertyTextHolder).bind(item)
            is LogPropertySingleHolder.Model -> (holder as LogPropertySingleHolder).bind(item)
            is LogPropertyHeaderHolder.Model -> (holder as LogPropertyHeaderHolder).bind(item)
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_TITLE = 1
        const val TYPE_SINGLE = 2
    }
}
