/*
 * Turns the cursor's current row into an AbstractCell by delegating to readImportedCell, and is
 * passed to the share adapter as its row mapper.
 */
package cz.lorrolin.kotlin.presentation.share

import android.database.Cursor
import cz.lorrolin.kotlin.db.cell.readImportedCell
import cz.lorrolin.kotlin.model.cell.AbstractCell

/**
 * [AbstractCell] mapper.
 */
internal object CellCursorMapper : (Cursor) -> AbstractCell {

    override fun invoke(cursor: Cursor): AbstractCell {
        return cursor.readImportedCell()
    }
}
