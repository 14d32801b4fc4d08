/*
 * Function object that turns the cursor's current row into an AbstractCell through
 * readImportedCell, for use wherever a (Cursor) -> AbstractCell is expected.
 */
package cz.lorrolin.kotlin.presentation.log

import android.database.Cursor
import cz.lorrolin.kotlin.db.cell.readImportedCell
import cz.lorrolin.kotlin.model.cell.AbstractCell

internal object CellFromCursor : (Cursor) -> AbstractCell {
    override fun invoke(cursor: Cursor): AbstractCell {
        return cursor.readImportedCell()
    }

}
