package db

import app.plmn.PlmnKey
import kotlinx.coroutines.flow.Flow

/**
 * Queries over all stored cells.
 */
interface CellDao {

    /**
     * For each technology, MCC and area: the MNCs cells there were stored with.
     */
    fun getOperatorMapFlow(): Flow<Map<PlmnKey, List<Int>>>
}
