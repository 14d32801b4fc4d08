/*
 * Keeps a live copy of the DAO's operator map and uses it to rewrite the PLMN of cells in both the
 * main and neighbour lists of a CellGroup. The init block starts a coroutine that replaces
 * plmnByCell on each emission, so fixPlmn and fixCells use whatever map arrived last. Until the
 * first non-empty map arrives, cells pass through unchanged.
 */
package cz.lorrolin.kotlin.core.plmn

import app.plmn.PlmnKey
import cz.lorrolin.kotlin.db.cell.CellSyncDao
import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.cell.AndroidCell
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Replaces the MNC of cells whose technology, MCC and area map to exactly one known MNC.
 */
class FixPlmnPostprocessor(private val dao: CellSyncDao) {

    private var plmnByCell = emptyMap<PlmnKey, List<Int>>()
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    init {
        scope.launch {
            dao.getCellIdsByOperator().collect { plmnToCells ->
                plmnByCell = plmnToCells
            }
        }
    }

    fun fixPlmn(data: CellGroup<AndroidCell>): CellGroup<AndroidCell> {
        return data.copy(
            main = fixCells(data.getMainCells()),
            neighbours = fixCells(data.getNeighbourCells())
        )
    }

    fun fixCells(cells: List<AndroidCell>): List<AndroidCell> {
        // An empty map means no operator data yet, and an empty list has nothing to fix, so the
        // input list is returned as is.
        if (plmnByCell.isNotEmpty() && cells.isNotEmpty()) {
            return cells.map { cell ->
                var newCell = cell
                val mcc = newCell.plmn?.mcc
                val mnc = newCell.plmn?.mnc
                val area = newCell.areaOverride

                // A cell without an MCC or an areaOverride cannot form a key and is returned
                // unchanged.
                if (mcc != null && area != null) {
                    val key = PlmnKey(newCell.technology, mcc, area)
                    val mncs = plmnByCell[key]

                    if (mncs?.size == 1) { // only an unambiguous MNC is applied
                        // A missing MNC is filled in and a differing one is replaced. For example,
                        // if the key maps to [3] and the cell has MNC 1, the cell gets MNC 3. A
                        // cell that already has MNC 3 keeps the same instance.
                        if (mnc == null || mnc != mncs.first()) {
                            newCell = newCell.copy(plmn = Network2.from(mcc = mcc, mnc = mncs.first()))
                        }
                    }
                }

                newCell
            }
        } else {
            return cells
        }
    }
}
