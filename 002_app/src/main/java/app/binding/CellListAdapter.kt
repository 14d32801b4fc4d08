/*
 * Turns a cursor of saved cells into checkable share rows. The base adapter reads each row with
 * readSanitizedCell and diffs the old and new cursors with getDiffResultCaught. buildModel then
 * pairs each cell's log item with the checked state from isChecked. Holders come from
 * ShareItemHolder.FACTORY and report toggles to listener.
 */
package app.binding

import android.content.Context
import android.view.ViewGroup
import app.cursor.getDiffResultCaught
import app.logdetail.BaseCursorAdapter
import app.logdetail2.CellToLogItem
import cell.CellInfoBase
import cell.SavedCell
import cell.db.readSanitizedCell
import source.CursorSource.CursorModel

/**
 * Adds [isChecked] support
 */
class CellListAdapter(
    private val listener: Listener,
    val isChecked: (id: Long) -> Boolean
) : BaseCursorAdapter<ShareItemModel, ShareItemHolder>(
    // Reads the cell at the cursor's current row
    { it.readSanitizedCell() },
    // Compares the new cursor against the old one
    { new, old -> getDiffResultCaught(old, new) }
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShareItemHolder = ShareItemHolder.FACTORY.create(parent, listener)

    override fun bindItem(holder: ShareItemHolder, model: ShareItemModel) = holder.bind(model)

    // The cell's id must be non-null here, because id!! throws otherwise. isChecked is asked again
    // each time a model is built, so a rebind picks up the current selection.
    override fun CellInfoBase.buildModel(
        context: Context,
        options: CursorModel.Extras?
    ): ShareItemModel = ShareItemModel(
        checked = isChecked(id!!),
        log = CellToLogItem.mapToLogItem(this, context, options)
    )


    // Declared as a fun interface so callers can pass a lambda.
    fun interface Listener {
        /**
         * Callback invoked when [item] is checked/unchecked.
         */
        fun onItemChecked(item: SavedCell, isChecked: Boolean)
    }
}
