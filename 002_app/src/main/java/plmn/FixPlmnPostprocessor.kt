/*
 * Rewrites the MNC of cells from a lookup of technology, MCC and area to known MNCs, which a
 * main-dispatcher coroutine keeps replacing from the DAO flow. Until the first emission the map is
 * empty and cells pass through unchanged. fixCellData runs fixCells on both main and neighbour
 * lists.
 */
package plmn

import cell.AndroidCell
import cell.db.CellSyncDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.model.CellGroup
import app.model.Network2
import app.plmn.PlmnKey

/**
 * Corrects MNC of cells whose technology, MCC and area map to exactly one known MNC.
 */
class FixPlmnPostprocessor(private val dao: CellSyncDao) {

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var operatorMap: Map<PlmnKey, List<Int>> = emptyMap()

    init {
        scope.launch {
            dao.observeCellIdsByArea().collect {
                operatorMap = it
            }
        }
    }

    /**
     * Corrects PLMN of main and neighbouring cells
     */
    fun fixCellData(data: CellGroup<AndroidCell>): CellGroup<AndroidCell> {
        return data.copy(
            main = fixCells(data.main),
            neighbour = fixCells(data.neighbour)
        )
    }

    fun fixCells(cells: List<AndroidCell>): List<AndroidCell> {
        if (operatorMap.isEmpty() || cells.isEmpty()) {
            return cells
        }

        return cells.map {
            val cellArea = it.area
            // Cells with no PLMN are returned unchanged.
            val mcc = it.plmn?.mcc ?: return@map it
            var mnc = it.plmn?.mnc

            if (cellArea != null) {
                val correctMnc = operatorMap[
                    PlmnKey(
                        technology = it.technology,
                        mcc = mcc,
                        area = cellArea
                    )
                ]

                // A fix happens only when exactly one MNC is known and the cell's MNC is missing
                // or differs; e.g. MNC 3 with list [1] becomes 1, but [1, 2] leaves it.
                if (correctMnc != null && correctMnc.size == 1 && (mnc == null || mnc != correctMnc[0])) {
                    // We found discrepancy in operators, fix it
                    mnc = correctMnc[0]
                    return@map it.copy(plmn = Network2.ofIntegers(mcc, mnc))
                }
            }

            it
        }
    }

}
