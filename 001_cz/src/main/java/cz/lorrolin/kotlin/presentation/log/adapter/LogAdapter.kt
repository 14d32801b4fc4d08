package cz.lorrolin.kotlin.presentation.log.adapter

import android.content.Context
import android.database.Cursor
import android.view.ViewGroup
import androidx.recyclerview.widget.k
import app.log.holder.LogHolder
import app.log.model.LogItemModel
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.presentation._cell.CellViewModel
import cz.lorrolin.kotlin.presentation.log.BaseLogAdapter
import cz.lorrolin.kotlin.presentation.log.mapper.CellToLogItem
import cz.lorrolin.netmonster.R

/**
 * Adapter showing logged cells read from a [Cursor].
 */
class LogAdapter(
    private val listener: CellListener,
    differ: (Cursor, Cursor) -> k.b_2 = CursorDiffer,
    cursorToCell: (Cursor) -> AbstractCell
) : BaseLogAdapter<LogItemModel, LogHolder>(
    cursorToCell, differ
) {

    companion object {
        const val NO_ID = -1L
    }

    override fun bindItem(holder: LogHolder, model: LogItemModel) {
        holder.bind(model)
    }

    /**
     * Runs as an extension, so this is the cell being mapped; it also receives the optional detail
     * info.
     */
    override fun AbstractCell.createItem(
        context: Context,
        detail: CellViewModel.CaughtCell.CellDetailInfo?
    ): LogItemModel {
        return CellToLogItem.createLogItem(this, context, detail)
    }

    /**
     * Every holder shares the same listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LogHolder.create(parent, listener)

    /**
     * All rows have one view type, and the layout id serves as that type.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_log

    /**
     * Handler for item actions
     */
    interface CellListener {

        /**
         * Info button has been clicked
         * @param cell neighboring cell information
         */
        fun onItemInfoClick(cell: SavedCell)

        /**
         * Item has been clicked
         * @param cell neighbouring cell information
         */
        fun onItemClick(cell: AbstractCell)

        /**
         * Item has been long-clicked
         * @param cell neighbouring cell information
         * @return True if event should be consumed by this method, false otherwise
         */
        fun onItemLongClick(cell: AbstractCell): Boolean

        /**
         * Item Info button has been long-clicked
         * @param cell neighbouring cell information
         */
        fun onItemInfoLongClick(cell: SavedCell)

    }

}
