/*
 * Room DAO that mirrors a supplied operator list into the operator table and reads operators back
 * by id, either once or as Flows. syncOperators splits the input against the ids already stored,
 * inserts the new ones, updates the existing ones and then deletes the rest, all in one
 * transaction.
 */
package app.operator

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import entity.OperatorInfo
import kotlinx.coroutines.flow.Flow
import app.model.Operator

@Dao
interface OperatorDao {
    // Inserts operators that are not stored yet, updates the stored ones and deletes every other operator
    @Transaction
    suspend fun syncOperators(operators: List<OperatorInfo>) {
        val keepIds = operators.map { it.id }.toSet()
        // The stored ids are read inside the transaction, so the split matches the table at this
        // moment. For example, input ids {1,2} against stored {2,3} insert 1, update 2 and delete
        // 3.
        val existingIds = getOperatorIds().toSet()

        val toInsert = operators.filter { it.id !in existingIds }
        val toUpdate = operators.filter { it.id in existingIds }

        if (toInsert.isNotEmpty()) insertOperators(toInsert)
        if (toUpdate.isNotEmpty()) updateOperators(toUpdate)

        // This runs even when the input is empty, and then no id is kept, so every row is deleted.
        deleteOperatorsNotIn(keepIds.toList())
    }

    @Transaction
    @Query("SELECT * FROM operator WHERE operator_id = :id")
    suspend fun getOperator(id: Int): Operator?

    @Transaction
    @Query("SELECT * FROM operator WHERE operator_id = :id")
    fun observeOperator(id: Int): Flow<Operator?>

    @Transaction
    @Query("SELECT * FROM operator WHERE operator_id in (:ids)")
    suspend fun getOperators(ids: Collection<Int>): List<Operator>

    @Transaction
    @Query("SELECT * FROM operator WHERE operator_id in (:ids)")
    fun observeOperators(ids: Collection<Int>): Flow<List<Operator>>

    /**
     * IGNORE skips a row whose key already exists instead of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOperators(operators: List<OperatorInfo>)

    /**
     * IGNORE skips any row whose update hits a constraint conflict.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateOperators(operators: List<OperatorInfo>)

    @Query("DELETE FROM operator WHERE operator_id NOT IN (:ids)")
    suspend fun deleteOperatorsNotIn(ids: List<Int>): Int

    @Query("SELECT operator_id FROM operator")
    suspend fun getOperatorIds(): List<Int>
}
