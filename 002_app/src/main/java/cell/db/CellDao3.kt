package cell.db

import cell.lookup.NsaNrCell
import kotlinx.coroutines.flow.Flow

/**
 * The NR parts (NR non-stand-alone) stored with caught LTE cells.
 */
interface CellDao3 {

    enum class ChangeType {
        INSERT,
        UPDATE,
        DELETE,
    }

    fun insertCells(cells: List<NsaNrCell>)

    fun deleteCells(cells: List<NsaNrCell>)

    fun getCellsByParent(parentCell: Long): List<NsaNrCell>

    fun observeCellsByParent(parentCell: Long): Flow<List<NsaNrCell>>

    /**
     * Inserts, updates and deletes in one batch, in list order.
     */
    fun applyOperations(cells: List<Pair<ChangeType, NsaNrCell>>)
}
