package cz.lorrolin.kotlin.presentation.database.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.operator.DownloadEditOption
import app.operator.SelectorState
import app.operator.SelectorState.FlagSelector
import app.operator.SelectorState.MultiSelector
import app.operator.SelectorState.SingleSelector
import cz.lorrolin.kotlin.presentation.database.detail.holder.DownloadEditMultipleCollapsedHolder
import cz.lorrolin.kotlin.presentation.database.detail.holder.DownloadEditMultipleExpandedHolder
import cz.lorrolin.kotlin.presentation.database.detail.holder.DownloadEditSingleCollapsedHolder
import cz.lorrolin.kotlin.presentation.database.detail.holder.DownloadEditSingleExpandedHolder
import cz.lorrolin.kotlin.presentation.database.detail.holder.SwitchViewHolder

/**
 * One row per SelectorState. The row layout depends on the state's kind and on whether it has a
 * selection or is expanded (see getItemViewType).
 */
class DownloadEditAdapter(
    private val listener: Listener? = null
) : ListAdapter<SelectorState<*>, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SelectorState<*>>() {
    /**
     * Whole-value equality identifies a row. A state that changes any field is therefore a removed
     * and inserted item for DiffUtil, not one rebound in place.
     */
    override fun areItemsTheSame(oldItem: SelectorState<*>, newItem: SelectorState<*>): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: SelectorState<*>, newItem: SelectorState<*>): Boolean {
        // Only the item type is compared
        return oldItem.javaClass == newItem.javaClass
    }
}) {

    // Holders forward taps and check changes here. With a null listener rows still render, but
    // every interaction is ignored.
    interface Listener {
        fun onSingleItemChecked(item: SingleSelector<*>, option: DownloadEditOption)
        fun onMultipleItemChecked(item: MultiSelector<*>, option: DownloadEditOption, checked: Boolean)
        fun onHeaderClick()
        /**
         * The position comes from bindingAdapterPosition. It can be RecyclerView.NO_POSITION while
         * the row is being removed.
         */
        fun onItemClick(position: Int)
        fun onSelectionChanged(
            selected: Boolean
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)


             // Each branch needs both the holder type and the item kind to match. A mismatched
             // pair binds nothing and leaves the row showing its previous content.
             if (holder is DownloadEditSingleCollapsedHolder && item is SingleSelector<*>) holder.bind(item)
        else if (holder is DownloadEditSingleExpandedHolder && item is SingleSelector<*>) holder.bind(item)
        else if (holder is DownloadEditMultipleCollapsedHolder && item is MultiSelector<*>) holder.bind(item)
        else if (holder is DownloadEditMultipleExpandedHolder && item is MultiSelector<*>) holder.bind(item)
        else if (holder is SwitchViewHolder && item is FlagSelector) holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // This must cover every value getItemViewType can return, because the else branch throws
        // on any other viewType.
        TYPE_SINGLE_COLLAPSED -> DownloadEditSingleCollapsedHolder.create(parent, listener)
        TYPE_SINGLE_EXPANDED -> DownloadEditSingleExpandedHolder.create(parent, listener)
        TYPE_MULTIPLE_COLLAPSED -> DownloadEditMultipleCollapsedHolder.create(parent, listener)
        TYPE_MULTIPLE_EXPANDED -> DownloadEditMultipleExpandedHolder.create(parent, listener)
        TYPE_ADDITIONAL_INFO -> SwitchViewHolder.create(parent, listener)
        else -> error("Impl VH")
    }

    override fun getItemViewType(position: Int) = getItem(position).let {
               // A single selector with a selection gets the expanded layout and one without gets
               // the collapsed layout. Anything that is neither single nor multi gets the switch
               // row.
               if (it is SingleSelector<*>) if (it.hasSelection) TYPE_SINGLE_EXPANDED else TYPE_SINGLE_COLLAPSED
               else if (it is MultiSelector<*>) if (it.isExpanded) TYPE_MULTIPLE_EXPANDED else TYPE_MULTIPLE_COLLAPSED
               else TYPE_ADDITIONAL_INFO
        }

    companion object {

        /**
         * Single option, not selected. Use click listener
         */
        const val TYPE_SINGLE_COLLAPSED = 1

        /**
         * Single option, selected. Use check changed listener
         */
        const val TYPE_SINGLE_EXPANDED = 2

        /**
         * Multiple options, collapsed
         */
        const val TYPE_MULTIPLE_COLLAPSED = 3

        /**
         * Multiple options, expanded
         */
        const val TYPE_MULTIPLE_EXPANDED = 4

        /**
         * Switch option
         */
        const val TYPE_ADDITIONAL_INFO = 5
    }
}
