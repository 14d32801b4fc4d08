/*
 * Renders a list of DisplayItem values as chart and header rows in a RecyclerView. ListAdapter
 * diffs each submitted list with DIFF_CALLBACK. getItemViewType picks a type constant from the
 * item's class, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item
 * to the type that holder binds. The listener is passed only to chart holders.
 */
package statistics

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.signal.DisplayItem
import cz.lorrolin.kotlin.presentation.stats.holder.ChartHolder
import cz.lorrolin.kotlin.presentation.stats.holder.HeaderHolder

class StatisticsAdapter(private val listener: Listener) :
    ListAdapter<DisplayItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private const val TYPE_CHART = 1
        private const val TYPE_HEADER = 2

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisplayItem>() {
            override fun areContentsTheSame(oldItem: DisplayItem, newItem: DisplayItem) =
                oldItem == newItem

            // Two charts count as the same row when their technology matches, so a chart whose
            // values change is updated in place. Any other pair matches whenever both items share
            // a class: two headers are always the same row and are compared by content only.
            override fun areItemsTheSame(
                oldItem: DisplayItem,
                newItem: DisplayItem
            ): Boolean = if (oldItem is DisplayItem.Chart && newItem is DisplayItem.Chart) {
                oldItem.technology == newItem.technology
            } else {
                oldItem::class.java == newItem::class.java
            }

        }

    }

    interface Listener : ChartHolder.Listener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChartHolder -> holder.bind(getItem(position) as DisplayItem.Chart)
            is HeaderHolder -> holder.bind(getItem(position) as DisplayItem.Header)
        }
    }

    /**
     * Any type other than the two constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_CHART -> ChartHolder.create(parent, listener)
        TYPE_HEADER -> HeaderHolder.create(parent)
        else -> throw NotImplementedError("Unknown item view holder for type = $viewType")
    }

    /**
     * Header positions give TYPE_HEADER and every other position gives TYPE_CHART, though
     * getItemViewType itself throws for items that are neither.
     */
    fun viewTypeFor(position: Int): Int = if (getItemViewType(position) != TYPE_HEADER) {
        TYPE_CHART
    } else {
        TYPE_HEADER
    }

    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is DisplayItem.Chart -> TYPE_CHART
        is DisplayItem.Header -> TYPE_HEADER
        else -> throw NotImplementedError("Unknown item view type for item = $item")
    }

}
