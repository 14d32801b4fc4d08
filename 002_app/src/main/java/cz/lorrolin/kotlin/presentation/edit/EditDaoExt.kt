package cz.lorrolin.kotlin.presentation.edit

import app.edit.CellType
import app.nearby.CellOrigin
import app.nearby.FindNearbyCells
import cell.CellInfoBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The node a cell belongs to where its identity alone tells it: the eNodeB of an LTE cell.
 */
val CellInfoBase.effectiveCellId: Long?
    get() = cellIdentity?.enb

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
