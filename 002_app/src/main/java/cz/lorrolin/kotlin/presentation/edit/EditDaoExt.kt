package cz.lorrolin.kotlin.presentation.edit

import android.content.ContentValues
import app.edit.CellType
import app.nearby.CellOrigin
import app.nearby.FindNearbyCells
import cell.CellInfoBase
import cell.SavedCell
import cell.db.CaughtCellDao
import cz.lorrolin.netmonster.model.Technology
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The saved cell with the given row id, or null.
 */
fun CaughtCellDao.getCellById(id: Long): SavedCell? = queryCells(null, "_id = ?", arrayOf(id.toString()), null).firstOrNull()

/**
 * Writes each row's values.
 */
fun CaughtCellDao.updateValues(values: List<Pair<Long, ContentValues>>): Int = updateBatch(values.toMap())

/**
 * Writes [values] to every saved LTE cell of eNodeB [eNodeB] (cell identity = eNodeB × 256 +
 * sector). [cellId] and [pci] identify the edited cell, which is among them.
 */
fun CaughtCellDao.updateLte(eNodeB: Long, cellId: Long, pci: Long, values: ContentValues): Int =
    updateNode(Technology.LTE, eNodeB shl 8, (eNodeB + 1) shl 8, values)

/**
 * Writes [values] to every saved NR cell of gNodeB [gNodeB], whose id takes the top
 * [gNodeBMaskLen] bits of the 36-bit NR cell identity.
 */
fun CaughtCellDao.updateNr(gNodeB: Long, gNodeBMaskLen: Int, cellId: Long, pci: Long, values: ContentValues): Int {
    val shift = NR_CELL_IDENTITY_BITS - gNodeBMaskLen
    return updateNode(Technology.NR, gNodeB shl shift, (gNodeB + 1) shl shift, values)
}

private fun CaughtCellDao.updateNode(technology: Technology, from: Long, until: Long, values: ContentValues): Int {
    val ids = queryCells(null, "technology = ? AND ci >= ? AND ci < ?", arrayOf(technology.id().toString(), from.toString(), until.toString()), null)
        .mapNotNull { it.id }
    return updateBatch(ids.associateWith { values })
}

private const val NR_CELL_IDENTITY_BITS = 36

/**
 * The node a cell belongs to where its identity alone tells it: the eNodeB of an LTE cell.
 */
val CellInfoBase.effectiveCellId: Long?
    get() = cellIdentity?.enb

/**
 * The cell's number within its node: the sector of an LTE cell, else the whole cell identity.
 */
val CellInfoBase.identifier: Long?
    get() = cellIdentity?.cid ?: cid

/**
 * SINGLE → NODE → SINGLE.
 */
fun CellType.next(): CellType = CellType.entries[(ordinal + 1) % CellType.entries.size]

/**
 * Positions around the edited cell while the nearby option is on; nothing otherwise.
 */
fun FindNearbyCells.observe(input: EditViewModel.NearbyMarkerInput): Flow<FindNearbyCells.Result> {
    val cell = input.cell
    if (cell == null || !input.options.nearbyCells) {
        return flowOf(FindNearbyCells.Result(emptyList(), CellOrigin.LOGGED))
    }
    return invoke(input.initPosition, input.currentPosition, cell, true, false, cell.subscriptionId)
}
