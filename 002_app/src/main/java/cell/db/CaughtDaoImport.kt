package cell.db

import android.database.Cursor
import app.model.Plmn
import cell.SavedCell

/**
 * Live caught cells of the networks [plmns]; all live cells when [plmns] is empty.
 */
fun CaughtDao.queryCells(plmns: Set<Plmn>): Cursor? {
    val live = "(to_delete IS NULL OR to_delete = 0)"
    if (plmns.isEmpty()) return query(selection = live)
    val networks = plmns.joinToString(" OR ") { "(mcc = ? AND mnc = ?)" }
    val args = plmns.flatMap { listOf(it.mcc.toString(), it.mnc.toString()) }.toTypedArray()
    return query(selection = "$live AND ($networks)", selectionArgs = args)
}

fun CaughtDao.readCell(cursor: Cursor): SavedCell = mapRow(cursor)

/**
 * Writes each row's values by its id; returns how many rows changed.
 */
fun CaughtDao.updateCells(values: Map<Long, android.content.ContentValues>): Int = update(values)
