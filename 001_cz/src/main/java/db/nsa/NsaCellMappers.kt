/*
 * Converts NsaNrCell objects to ContentValues keyed by the NsaNrCellContract column names, and
 * builds them back from a Cursor row, so both directions must list the same columns.
 */
package db.nsa

import android.database.Cursor
import androidx.core.content.contentValuesOf
import app.request.NsaNrCell
import cz.lorrolin.kotlin.util.getIntOrNull
import cz.lorrolin.kotlin.util.getLongOrNull
import db.nsa.NsaNrCellContract.ARFCN
import db.nsa.NsaNrCellContract.BAND
import db.nsa.NsaNrCellContract.LAST_CAUGHT
import db.nsa.NsaNrCellContract.PARENT_CELL
import db.nsa.NsaNrCellContract.PCI

fun NsaNrCell.toContentValues() = contentValuesOf(
    PARENT_CELL to parentCell,
    PCI to pci,
    ARFCN to arfcn,
    BAND to band,
    LAST_CAUGHT to lastCaught
)

/**
 * Throws if _id, parent cell or last caught is null, while pci, arfcn and band may stay null.
 */
fun Cursor.fromCursor() = NsaNrCell(
    id = getLongOrNull("_id")!!,
    parentCell = getLongOrNull(PARENT_CELL)!!,
    pci = getIntOrNull(PCI),
    arfcn = getIntOrNull(ARFCN),
    band = getIntOrNull(BAND),
    lastCaught = getLongOrNull(LAST_CAUGHT)!!
)
