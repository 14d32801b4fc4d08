/*
 * Shows a list of selection options in a RecyclerView, choosing one of five row layouts per item.
 * getItemViewType maps each item's kind and expanded flag to a view-type constant,
 * onCreateViewHolder turns that constant into a holder built with the shared listener, and
 * onBindViewHolder binds the item only when holder and item kinds agree. New lists go through
 * ListAdapter's diffing with the callback given to the constructor.
 */
package cz.lorrolin.kotlin.presentation.database.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.download2.DisplayableItem
import app.download2.SelectionOption
import app.download2.SelectionOption.Header
import app.download2.SelectionOption.MultiSelection
import app.download2.SelectionOption.SingleSelection
import app.ui.DownloadEditMultipleCollapsedHolder
import app.ui.DownloadEditMultipleExpandedHolder
import app.ui.DownloadEditSingleCollapsedHolder
import app.ui.DownloadEditSingleExpandedHolder
import app.ui.DownloadEditSwitchHolder

/**
 * One row per SelectionOption. The row layout depends on the state's kind and on whether it has a
 * selection or is expanded (see getItemViewType).
 */
class DownloadEditAdapter(
    private val listener: Listener? = null
) : ListAdapter<SelectionOption<*>, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SelectionOption<*>>() {
    /**
     * Items count as the same row only when they are equal, so an item whose equality changes is
     * handled as a removal plus an insertion rather than an update.
     */
    override fun areItemsTheSame(oldItem: SelectionOption<*>, newItem: SelectionOption<*>): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted; returning false makes it
     * rebind that row.
     */
    override fun areContentsTheSame(oldItem: SelectionOption<*>, newItem: SelectionOption<*>): Boolean {
        // Only the item type is compared
        return oldItem.javaClass == newItem.javaClass
    }
}) {

    // Callbacks for user input on the rows; the adapter calls none of them itself and only hands
    // the listener to each holder it creates.
    interface Listener {
        fun onSingleItemChecked(item: SingleSelection<*>, option: DisplayableItem)
        fun onMultipleItemChecked(item: MultiSelection<*>, option: DisplayableItem, checked: Boolean)
        fun onHeaderClick()
        fun onItemClick(position: Int)
        fun onSelectionChanged(
            selected: Boolean
        )
    }

    // Each branch binds only when the holder class matches the item class; a mismatched pair is
    // left unbound and keeps whatever it showed before.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)


             if (holder is DownloadEditSingleCollapsedHolder && item is SingleSelection<*>) holder.bind(item)
        else if (holder is DownloadEditSingleExpandedHolder && item is SingleSelection<*>) holder.bind(item)
        else if (holder is DownloadEditMultipleCollapsedHolder && item is MultiSelection<*>) holder.bind(item)
        else if (holder is DownloadEditMultipleExpandedHolder && item is MultiSelection<*>) holder.bind(item)
        else if (holder is DownloadEditSwitchHolder && item is Header) holder.bind(item)
    }

    // RecyclerView passes the value from getItemViewType here; every holder gets the same nullable
    // listener, and an unknown view type throws IllegalStateException through error().
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        TYPE_SINGLE_COLLAPSED -> DownloadEditSingleCollapsedHolder.create(parent, listener)
        TYPE_SINGLE_EXPANDED -> DownloadEditSingleExpandedHolder.create(parent, listener)
        TYPE_MULTIPLE_COLLAPSED -> DownloadEditMultipleCollapsedHolder.create(parent, listener)
        TYPE_MULTIPLE_EXPANDED -> DownloadEditMultipleExpandedHolder.create(parent, listener)
        TYPE_ADDITIONAL_INFO -> DownloadEditSwitchHolder.create(parent, listener)
        else -> error("Impl VH")
    }

    // Example: a MultiSelection with expanded false maps to 3, TYPE_MULTIPLE_COLLAPSED; flipping
    // expanded changes the view type, so the row gets a holder of the other layout.
    override fun getItemViewType(position: Int) = getItem(position).let {
               // An expanded selector gets the layout with its options. Anything that is neither
               // single nor multi gets the switch row.
               if (it is SingleSelection<*>) if (it.expanded) TYPE_SINGLE_EXPANDED else TYPE_SINGLE_COLLAPSED
               else if (it is MultiSelection<*>) if (it.expanded) TYPE_MULTIPLE_EXPANDED else TYPE_MULTIPLE_COLLAPSED
               else TYPE_ADDITIONAL_INFO
        }

    // The constants only need to be distinct, since they pass from getItemViewType to
    // onCreateViewHolder.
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
