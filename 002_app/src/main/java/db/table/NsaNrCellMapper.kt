/*
 * Converts NsaNrCell values to and from rows of NsaNrCellTable. toContentValues builds the values
 * for an insert or update, and fromCursor rebuilds an NsaNrCell from the cursor's current row.
 */
package db.table

import android.content.ContentValues
import android.database.Cursor
import android.provider.BaseColumns
import androidx.core.content.contentValuesOf
import app.cursor.getIntOrNull
import app.cursor.getLongOrNull
import cell.lookup.NsaNrCell

/**
 * No _ID entry is written here, so the row id is not set by this mapping.
 */
fun NsaNrCell.toContentValues(): ContentValues = contentValuesOf(
    NsaNrCellTable.PARENT_CELL to parentCell,
    NsaNrCellTable.PCI to pci,
    NsaNrCellTable.ARFCN to arfcn,
    NsaNrCellTable.BAND to band,
    NsaNrCellTable.LAST_CAUGHT to lastCaught
)

/**
 * If the id, parent cell or last-caught column reads as null, the !! throws. PCI, ARFCN and band
 * may stay null.
 */
fun Cursor.fromCursor(): NsaNrCell {
    return NsaNrCell(
        id = getLongOrNull(BaseColumns._ID)!!,
        parentCell = getLongOrNull(NsaNrCellTable.PARENT_CELL)!!,
        pci = getIntOrNull(NsaNrCellTable.PCI),
        arfcn = getIntOrNull(NsaNrCellTable.ARFCN),
        band = getIntOrNull(NsaNrCellTable.BAND),
        lastCaught = getLongOrNull(NsaNrCellTable.LAST_CAUGHT)!!
    )
}
