/*
 * Feeds cursor rows into a log-style list of selectable cells. CellCursorMapper reads each row
 * into a cell, and CellCursorComparator diffs the old and new cursors. createItem pairs each
 * cell's log item with its checked state, which it gets from isChecked. Every view holder receives
 * the same listener, so check toggles reach the caller.
 */
package cz.lorrolin.kotlin.presentation.share

import android.content.Context
import android.view.ViewGroup
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.presentation._cell.CellViewModel
import cz.lorrolin.kotlin.presentation.log.BaseLogAdapter
import cz.lorrolin.kotlin.presentation.log.mapper.CellToLogItem

/**
 * Specific [BaseLogAdapter] for displaying cells to be exported in
 * [ShareActivity].
 */
class ShareCellAdapter(
    private val listener: OnCellCheckedListener,
    val isChecked: (Long) -> Boolean,
) : BaseLogAdapter<ShareItemModel, ShareViewHolder>(CellCursorMapper, CellCursorComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        return ShareViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: ShareViewHolder, item: ShareItemModel) {
        holder.bind(item)
    }

    override fun AbstractCell.createItem(
        context: Context,
        detailInfo: CellViewModel.CaughtCell.CellDetailInfo?,
    ): ShareItemModel {
        // The checked state is looked up by the cell id when the item is built, so the id must be
        // non-null here or this throws.
        val isChecked = isChecked(id!!)
        return ShareItemModel(
            isChecked,
            CellToLogItem.createLogItem(this, context, detailInfo)
        )
    }

    /**
     * Listens for check events of [ShareViewHolder]
     */
    fun interface OnCellCheckedListener {
        fun onCellChecked(cell: SavedCell, isChecked: Boolean)
    }

}
