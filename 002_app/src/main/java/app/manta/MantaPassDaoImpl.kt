/*
 * Room data access for rows in manta_pass, each identified by nb, mcc and mnc. Inserts and deletes
 * run as suspending write transactions. countPasses runs as a blocking read-only query with no
 * transaction. The two observe methods return Flows that rerun their query whenever manta_pass is
 * invalidated. Each query is prepared, bound with its placeholders in nb, mcc, mnc order, stepped,
 * and closed in a finally block by a companion helper.
 */
package app.manta

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.PassEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for table manta_pass; the entity's nbId is stored in column nb.
 */
class MantaPassDaoImpl(__db: RoomDatabase) : PassDao {
    private val __db: RoomDatabase

    /**
     * Built once in init. executeInsertPass reaches it through the dao argument because companion
     * functions have no instance.
     */
    private val __insertAdapterOfPassEntity: EntityInsertAdapter<PassEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfPassEntity = MantaPassInsertAdapter()
    }

    /**
     * Binds nbId, mccId and mncId to placeholders 1 to 3. Int ids are widened with toLong because
     * statements bind integers as Long. With OR ABORT, a constraint conflict fails the insert with
     * an error instead of replacing the existing row.
     */
    class MantaPassInsertAdapter : EntityInsertAdapter<PassEntity>() {
        override fun createQuery(): String {
            return "INSERT OR ABORT INTO `manta_pass` (`nb`,`mcc`,`mnc`) VALUES (?,?,?)"
        }

        override fun bind(statement: SQLiteStatement, entity: PassEntity) {
            statement.bindLong(1, entity.nbId)
            statement.bindLong(2, entity.mccId.toLong())
            statement.bindLong(3, entity.mncId.toLong())
        }
    }

    /**
     * A row is removed only when all three values match. If nothing matches, the call completes
     * with no error and reports no count.
     */
    override suspend fun deletePasses(nb: Long, mcc: Int, mnc: Int) {
        performSuspending(
            __db,
            false,
            true,
            { _connection ->
                executeDeletePass(
                    "DELETE FROM manta_pass WHERE nb = ? AND mcc = ? AND mnc = ?",
                    nb,
                    mcc,
                    mnc,
                    _connection
                )
            })
    }

    override suspend fun insertPass(pass: PassEntity) {
        performSuspending(
            __db,
            false,
            true,
            { _connection -> executeInsertPass(this, pass, _connection) })
    }

    /**
     * Blocks the calling thread until the count is read.
     */
    override fun countPasses(nb: Long, mcc: Int, mnc: Int): Int {
        return performBlocking(
            __db,
            true,
            false,
            { _connection ->
                executeCountPasses(
                    "SELECT COUNT(*) FROM manta_pass WHERE nb = ? AND mcc = ? AND mnc = ?",
                    nb,
                    mcc,
                    mnc,
                    _connection
                )
            })
    }

    /**
     * Emits the whole table again after each change to manta_pass, not just the rows that changed.
     */
    override fun observeAllPasses(): Flow<List<PassEntity>> {
        return createFlow(
            __db,
            false,
            arrayOf<String>("manta_pass"),
            { _connection -> queryPasses("SELECT * FROM manta_pass", _connection) })
    }

    /**
     * Gives the same count as countPasses, emitted again after each invalidation of the table.
     */
    override fun observeCountPasses(nb: Long, mcc: Int, mnc: Int): Flow<Int> {
        return createFlow(
            __db,
            false,
            arrayOf<String>("manta_pass"),
            { _connection ->
                executeCountPassesIn(
                    "SELECT COUNT(*) FROM manta_pass WHERE nb = ? AND mcc = ? AND mnc = ?",
                    nb,
                    mcc,
                    mnc,
                    _connection
                )
            })
    }

    companion object {
        /**
         * No extra type converters are listed.
         */
        fun getTypeConverters(): List<KClass<*>> = emptyList()

        /**
         * Column indexes are found by name before the loop, so the order of columns from SELECT *
         * does not matter, and a missing column throws. An empty table gives an empty list. mcc
         * and mnc are read as Long and narrowed with toInt.
         */
        private fun queryPasses(sql: String, _connection: SQLiteConnection): List<PassEntity> {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                val _columnIndexOfCellId: Int = getColumnIndexOrThrow(_stmt, "nb")
                val _columnIndexOfMcc: Int = getColumnIndexOrThrow(_stmt, "mcc")
                val _columnIndexOfMnc: Int = getColumnIndexOrThrow(_stmt, "mnc")
                val _result: MutableList<PassEntity> = ArrayList<PassEntity>()
                while (_stmt.step()) {
                    val _item: PassEntity
                    val _tmpCellId: Long
                    _tmpCellId = _stmt.getLong(_columnIndexOfCellId)
                    val _tmpMcc: Int
                    _tmpMcc = _stmt.getLong(_columnIndexOfMcc).toInt()
                    val _tmpMnc: Int
                    _tmpMnc = _stmt.getLong(_columnIndexOfMnc).toInt()
                    _item = PassEntity(_tmpCellId, _tmpMcc, _tmpMnc)
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * COUNT(*) yields one row, so the 0 fallback is used only if step returns false.
         */
        fun executeCountPasses(
            sql: String,
            nb: Long,
            mcc: Int,
            mnc: Int,
            _connection: SQLiteConnection
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, nb)
                _argIndex = 2
                _stmt.bindLong(_argIndex, mcc.toLong())
                _argIndex = 3
                _stmt.bindLong(_argIndex, mnc.toLong())
                val _result: Int
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * The adapter prepares its INSERT, binds the entity, and runs it on the given connection.
         */
        private fun executeInsertPass(
            dao: MantaPassDaoImpl,
            pass: PassEntity,
            _connection: SQLiteConnection
        ) {
            dao.__insertAdapterOfPassEntity.insert(_connection, pass)
        }

        private fun executeDeletePass(
            sql: String,
            nb: Long,
            mcc: Int,
            mnc: Int,
            _connection: SQLiteConnection
        ) {
            // One step runs the DELETE. No row is read back, and the statement is closed even if
            // binding or stepping throws.
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, nb)
                _argIndex = 2
                _stmt.bindLong(_argIndex, mcc.toLong())
                _argIndex = 3
                _stmt.bindLong(_argIndex, mnc.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        /**
         * Same binding and fallback as executeCountPasses. It serves observeCountPasses, which
         * runs it again on each emission.
         */
        private fun executeCountPassesIn(
            sql: String,
            nb: Long,
            mcc: Int,
            mnc: Int,
            _connection: SQLiteConnection
        ): Int {
            val _stmt: SQLiteStatement = _connection.prepare(sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, nb)
                _argIndex = 2
                _stmt.bindLong(_argIndex, mcc.toLong())
                _argIndex = 3
                _stmt.bindLong(_argIndex, mnc.toLong())
                val _result: Int
                if (_stmt.step()) {
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
