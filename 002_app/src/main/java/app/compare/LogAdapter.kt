/*
 * Turns cursor rows into log list items. The base adapter receives the cursor-to-cell mapper and a
 * cursor differ. Each cell becomes a LogItemModel through CellToLogItem, and every row is shown by
 * a LogHolder built with the supplied Listener.
 */
package app.compare

import android.content.Context
import android.database.Cursor
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.cursor.getDiffResultCaught
import app.log.LogItemModel
import app.logdetail.BaseCursorAdapter
import app.logdetail2.CellToLogItem
import cell.CellInfoBase
import cell.SavedCell
import cz.lorrolin.netmonster.R
import source.CursorSource.CursorModel
import log.holder.LogHolder

/**
 * differ defaults to diffCallback, so callers only have to supply cursorToCell.
 */
class LogAdapter(
    private val listener: Listener,
    differ: (Cursor, Cursor) -> DiffUtil.Callback = Companion::diffCallback,
    cursorToCell: (Cursor) -> CellInfoBase
) : BaseCursorAdapter<LogItemModel, LogHolder>(cursorToCell, differ) {

    override fun bindItem(holder: LogHolder, model: LogItemModel) {
        holder.bind(model)
    }

    /**
     * The cell is the receiver, so the mapping to a LogItemModel uses this together with the
     * context and the optional cursor extras.
     */
    override fun CellInfoBase.buildModel(
        context: Context,
        details: CursorModel.Extras?
    ): LogItemModel {
        return CellToLogItem.mapToLogItem(this, context, details)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogHolder {
        return LogHolder.FACTORY.create(parent, listener)
    }

    /**
     * Every position returns the same layout resource id, so the list has one view type and
     * onCreateViewHolder can ignore viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.holder_log_item2
    }

    interface Listener {
        fun onItemClick(item: SavedCell)
        fun onItemLongClick(item: SavedCell)
        fun onCellSelected(cell: CellInfoBase)
        fun canSelect(cell: CellInfoBase): Boolean
    }

    companion object {

        /**
         * Default callback
         */
        fun diffCallback(new: Cursor, old: Cursor): DiffUtil.Callback {
            // Callers pass (new, old) but getDiffResultCaught takes the old cursor first, so the
            // order is swapped here.
            return getDiffResultCaught(old, new)
        }

        const val NO_ITEM_ID = -1L
    }
}
