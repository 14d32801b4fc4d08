/*
 * Reads and writes rows of the operator table through Room, pairing each operator row with the
 * operator_override row that has the same id. Writes go through two statement adapters built once
 * in init: one inserts, the other updates by id, and each runs on a writable connection inside a
 * transaction. Every read that returns Operator makes two passes over one statement. It first
 * collects the selected ids into a LongSparseArray, then loadOverrides fills that map from
 * operator_override, then the statement is rewound and each row is paired with the override stored
 * under its id. The observe methods wrap the same work in a Flow that runs again whenever either
 * table changes.
 */
package app.operator

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entity.OperatorInfo
import entity.OperatorOverride
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import app.model.Operator

internal class OperatorDaoImpl(
  private val database: RoomDatabase,
) : OperatorDao {
  /**
   * Built once in init and reused for every insertOperators call; binds the eight columns in the
   * order of its INSERT column list.
   */
  private val insertionAdapter: EntityInsertAdapter<OperatorInfo>

  /**
   * Updates by id: the id is bound both as the new operator_id and as the WHERE key, so a row
   * keeps its id and only its other columns change.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<OperatorInfo>
  init {
    this.insertionAdapter = object : EntityInsertAdapter<OperatorInfo>() {
      // OR IGNORE skips, without an error, any row that would break a constraint, such as one
      // whose id already exists, so inserting an existing operator leaves the stored row
      // untouched.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `operator` (`operator_id`,`operator_mcc`,`operator_mnc`,`operator_iso`,`operator_name`,`operator_short_name`,`operator_color`,`operator_nr_gnb_length`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OperatorInfo) {
        // Placeholder indexes start at 1 and follow the column list above; Int values are widened
        // to Long because SQLite binds integers as 64-bit values.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.mcc.toLong())
        statement.bindLong(3, entity.mnc.toLong())
        statement.bindText(4, entity.iso)
        // Nullable fields are bound as SQL NULL rather than skipped, so every placeholder always
        // has a value.
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpName)
        }
        val _tmpShortName: String? = entity.shortName
        if (_tmpShortName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpShortName)
        }
        val _tmpColor: Int? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(7)
        } else {
          // toLong sign-extends, so a negative color such as -1 is stored as -1 and reads back
          // unchanged through toInt.
          statement.bindLong(7, _tmpColor.toLong())
        }
        val _tmpNrGnbLength: Int? = entity.nrGnbLength
        if (_tmpNrGnbLength == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpNrGnbLength.toLong())
        }
      }
    }
    this.updateAdapter = object : EntityDeleteOrUpdateAdapter<OperatorInfo>() {
      // With OR IGNORE, a row whose update would break a constraint is left as it was, and the
      // other rows in the list are still updated.
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `operator` SET `operator_id` = ?,`operator_mcc` = ?,`operator_mnc` = ?,`operator_iso` = ?,`operator_name` = ?,`operator_short_name` = ?,`operator_color` = ?,`operator_nr_gnb_length` = ? WHERE `operator_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OperatorInfo) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.mcc.toLong())
        statement.bindLong(3, entity.mnc.toLong())
        statement.bindText(4, entity.iso)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpName)
        }
        val _tmpShortName: String? = entity.shortName
        if (_tmpShortName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpShortName)
        }
        val _tmpColor: Int? = entity.color
        if (_tmpColor == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpColor.toLong())
        }
        val _tmpNrGnbLength: Int? = entity.nrGnbLength
        if (_tmpNrGnbLength == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpNrGnbLength.toLong())
        }
        // The ninth placeholder is the WHERE key; an entity whose id has no stored row updates
        // nothing.
        statement.bindLong(9, entity.id.toLong())
      }
    }
  }

  public override suspend fun insertOperators(operators: List<OperatorInfo>) {
    // The flags ask for a writable connection inside a transaction, so if an exception is thrown
    // partway through the list, none of its rows stay inserted.
    return performSuspending(database, false, true) { _connection ->
      insertionAdapter.insert(_connection, operators)
    }
  }

  public override suspend fun updateOperators(operators: List<OperatorInfo>) {
    // handleMultiple runs the update once per entity, all on the same connection and transaction.
    return performSuspending(database, false, true) { _connection ->
      updateAdapter.handleMultiple(_connection, operators)
    }
  }

  /**
   * Emits the operator with this id, or null when no row has it; both tables are listed for
   * invalidation, so a change to an override also triggers a new emission.
   */
  public override fun observeOperator(id: Int): Flow<Operator?> {
    val _sql: String = "SELECT * FROM operator WHERE operator_id = ?"
    // The true flag runs each evaluation in a transaction, so the operator row and its override
    // are read from the same database state.
    return createFlow(database, true, arrayOf("operator_override", "operator")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        // Columns are found by name, so the code does not depend on the column order of SELECT *;
        // a missing column throws.
        val _stmtIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
        val _stmtIndexOfOperatorMcc: Int = getColumnIndexOrThrow(_stmt, "operator_mcc")
        val _stmtIndexOfOperatorMnc: Int = getColumnIndexOrThrow(_stmt, "operator_mnc")
        val _stmtIndexOfOperatorIso: Int = getColumnIndexOrThrow(_stmt, "operator_iso")
        val _stmtIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _stmtIndexOfOperatorShortName: Int = getColumnIndexOrThrow(_stmt, "operator_short_name")
        val _stmtIndexOfOperatorColor: Int = getColumnIndexOrThrow(_stmt, "operator_color")
        val _stmtIndexOfOperatorNrGnbLength: Int = getColumnIndexOrThrow(_stmt, "operator_nr_gnb_length")
        val _collectionOverride: LongSparseArray<OperatorOverride?> = LongSparseArray<OperatorOverride?>()
        // The first pass only collects ids, each with a null placeholder value, so loadOverrides
        // knows which overrides to fetch.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_stmtIndexOfOperatorId)
          _collectionOverride.put(_tmpKey, null)
        }
        // Rewinds the statement to its first row and keeps the bound id, so the second pass reads
        // the same result set.
        _stmt.reset()
        // Must run between the two passes: afterwards each key maps to its override, or stays null
        // when operator_override has no row with that id.
        loadOverrides(_connection, _collectionOverride)
        val _result: Operator?
        if (_stmt.step()) {
          val _tmpOperator: OperatorInfo
          val _tmpId: Int
          // Integers come back as Long and are narrowed with toInt, mirroring the widening done
          // when binding.
          _tmpId = _stmt.getLong(_stmtIndexOfOperatorId).toInt()
          val _tmpMcc: Int
          _tmpMcc = _stmt.getLong(_stmtIndexOfOperatorMcc).toInt()
          val _tmpMnc: Int
          _tmpMnc = _stmt.getLong(_stmtIndexOfOperatorMnc).toInt()
          val _tmpIso: String
          _tmpIso = _stmt.getText(_stmtIndexOfOperatorIso)
          val _tmpName: String?
          if (_stmt.isNull(_stmtIndexOfOperatorName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_stmtIndexOfOperatorName)
          }
          val _tmpShortName: String?
          if (_stmt.isNull(_stmtIndexOfOperatorShortName)) {
            _tmpShortName = null
          } else {
            _tmpShortName = _stmt.getText(_stmtIndexOfOperatorShortName)
          }
          val _tmpColor: Int?
          if (_stmt.isNull(_stmtIndexOfOperatorColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_stmtIndexOfOperatorColor).toInt()
          }
          val _tmpNrGnbLength: Int?
          if (_stmt.isNull(_stmtIndexOfOperatorNrGnbLength)) {
            _tmpNrGnbLength = null
          } else {
            _tmpNrGnbLength = _stmt.getLong(_stmtIndexOfOperatorNrGnbLength).toInt()
          }
          _tmpOperator = OperatorInfo(_tmpId, _tmpMcc, _tmpMnc, _tmpIso, _tmpName, _tmpShortName, _tmpColor, _tmpNrGnbLength)
          // The map is keyed by operator id, so an override pairs with an operator only when
          // operator_override_id equals operator_id.
          val _tmpOperatorOverride: OperatorOverride? = _collectionOverride.get(_stmt.getLong(_stmtIndexOfOperatorId))
          _result = Operator(_tmpOperator, _tmpOperatorOverride)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot form of observeOperator: the same two-pass read, run once in a read transaction,
   * returning null when the id has no row.
   */
  public override suspend fun getOperator(id: Int): Operator? {
    val _sql: String = "SELECT * FROM operator WHERE operator_id = ?"
    return performSuspending(database, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id.toLong())
        val _stmtIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
        val _stmtIndexOfOperatorMcc: Int = getColumnIndexOrThrow(_stmt, "operator_mcc")
        val _stmtIndexOfOperatorMnc: Int = getColumnIndexOrThrow(_stmt, "operator_mnc")
        val _stmtIndexOfOperatorIso: Int = getColumnIndexOrThrow(_stmt, "operator_iso")
        val _stmtIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _stmtIndexOfOperatorShortName: Int = getColumnIndexOrThrow(_stmt, "operator_short_name")
        val _stmtIndexOfOperatorColor: Int = getColumnIndexOrThrow(_stmt, "operator_color")
        val _stmtIndexOfOperatorNrGnbLength: Int = getColumnIndexOrThrow(_stmt, "operator_nr_gnb_length")
        val _collectionOverride: LongSparseArray<OperatorOverride?> = LongSparseArray<OperatorOverride?>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_stmtIndexOfOperatorId)
          _collectionOverride.put(_tmpKey, null)
        }
        _stmt.reset()
        loadOverrides(_connection, _collectionOverride)
        val _result: Operator?
        if (_stmt.step()) {
          val _tmpOperator: OperatorInfo
          val _tmpId: Int
          _tmpId = _stmt.getLong(_stmtIndexOfOperatorId).toInt()
          val _tmpMcc: Int
          _tmpMcc = _stmt.getLong(_stmtIndexOfOperatorMcc).toInt()
          val _tmpMnc: Int
          _tmpMnc = _stmt.getLong(_stmtIndexOfOperatorMnc).toInt()
          val _tmpIso: String
          _tmpIso = _stmt.getText(_stmtIndexOfOperatorIso)
          val _tmpName: String?
          if (_stmt.isNull(_stmtIndexOfOperatorName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_stmtIndexOfOperatorName)
          }
          val _tmpShortName: String?
          if (_stmt.isNull(_stmtIndexOfOperatorShortName)) {
            _tmpShortName = null
          } else {
            _tmpShortName = _stmt.getText(_stmtIndexOfOperatorShortName)
          }
          val _tmpColor: Int?
          if (_stmt.isNull(_stmtIndexOfOperatorColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_stmtIndexOfOperatorColor).toInt()
          }
          val _tmpNrGnbLength: Int?
          if (_stmt.isNull(_stmtIndexOfOperatorNrGnbLength)) {
            _tmpNrGnbLength = null
          } else {
            _tmpNrGnbLength = _stmt.getLong(_stmtIndexOfOperatorNrGnbLength).toInt()
          }
          _tmpOperator = OperatorInfo(_tmpId, _tmpMcc, _tmpMnc, _tmpIso, _tmpName, _tmpShortName, _tmpColor, _tmpNrGnbLength)
          val _tmpOperatorOverride: OperatorOverride? = _collectionOverride.get(_stmt.getLong(_stmtIndexOfOperatorId))
          _result = Operator(_tmpOperator, _tmpOperatorOverride)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every operator whose id is in ids and refreshes when either table changes; ids without a
   * row are simply absent from the list.
   */
  public override fun observeOperators(ids: Collection<Int>): Flow<List<Operator>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SQL is built once, outside the Flow, because the number of placeholders depends on
    // ids.size; for ids {3, 8} the clause becomes in (?,?).
    _stringBuilder.append("SELECT * FROM operator WHERE operator_id in (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(database, true, arrayOf("operator_override", "operator")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binds in iteration order to placeholders 1..n; a duplicate id is bound twice, but each
        // matching row still appears once.
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _stmtIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
        val _stmtIndexOfOperatorMcc: Int = getColumnIndexOrThrow(_stmt, "operator_mcc")
        val _stmtIndexOfOperatorMnc: Int = getColumnIndexOrThrow(_stmt, "operator_mnc")
        val _stmtIndexOfOperatorIso: Int = getColumnIndexOrThrow(_stmt, "operator_iso")
        val _stmtIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _stmtIndexOfOperatorShortName: Int = getColumnIndexOrThrow(_stmt, "operator_short_name")
        val _stmtIndexOfOperatorColor: Int = getColumnIndexOrThrow(_stmt, "operator_color")
        val _stmtIndexOfOperatorNrGnbLength: Int = getColumnIndexOrThrow(_stmt, "operator_nr_gnb_length")
        val _collectionOverride: LongSparseArray<OperatorOverride?> = LongSparseArray<OperatorOverride?>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_stmtIndexOfOperatorId)
          _collectionOverride.put(_tmpKey, null)
        }
        _stmt.reset()
        loadOverrides(_connection, _collectionOverride)
        // A new list is built on every evaluation, so each emission is a separate list.
        val _result: MutableList<Operator> = ArrayList<Operator>()
        while (_stmt.step()) {
          val _item_1: Operator
          val _tmpOperator: OperatorInfo
          val _tmpId: Int
          _tmpId = _stmt.getLong(_stmtIndexOfOperatorId).toInt()
          val _tmpMcc: Int
          _tmpMcc = _stmt.getLong(_stmtIndexOfOperatorMcc).toInt()
          val _tmpMnc: Int
          _tmpMnc = _stmt.getLong(_stmtIndexOfOperatorMnc).toInt()
          val _tmpIso: String
          _tmpIso = _stmt.getText(_stmtIndexOfOperatorIso)
          val _tmpName: String?
          if (_stmt.isNull(_stmtIndexOfOperatorName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_stmtIndexOfOperatorName)
          }
          val _tmpShortName: String?
          if (_stmt.isNull(_stmtIndexOfOperatorShortName)) {
            _tmpShortName = null
          } else {
            _tmpShortName = _stmt.getText(_stmtIndexOfOperatorShortName)
          }
          val _tmpColor: Int?
          if (_stmt.isNull(_stmtIndexOfOperatorColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_stmtIndexOfOperatorColor).toInt()
          }
          val _tmpNrGnbLength: Int?
          if (_stmt.isNull(_stmtIndexOfOperatorNrGnbLength)) {
            _tmpNrGnbLength = null
          } else {
            _tmpNrGnbLength = _stmt.getLong(_stmtIndexOfOperatorNrGnbLength).toInt()
          }
          _tmpOperator = OperatorInfo(_tmpId, _tmpMcc, _tmpMnc, _tmpIso, _tmpName, _tmpShortName, _tmpColor, _tmpNrGnbLength)
          val _tmpOperatorOverride: OperatorOverride? = _collectionOverride.get(_stmt.getLong(_stmtIndexOfOperatorId))
          _item_1 = Operator(_tmpOperator, _tmpOperatorOverride)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list when nothing matches.
   * Row order follows SQLite, not operatorIds.
   */
  public override suspend fun getOperators(operatorIds: Collection<Int>): List<Operator> {
    // The same batch read as observeOperators, run once; an empty operatorIds gives IN (), which
    // SQLite treats as matching nothing, so the result is empty.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM operator WHERE operator_id in (")
    val _inputSize: Int = operatorIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(database, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in operatorIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _stmtIndexOfOperatorId: Int = getColumnIndexOrThrow(_stmt, "operator_id")
        val _stmtIndexOfOperatorMcc: Int = getColumnIndexOrThrow(_stmt, "operator_mcc")
        val _stmtIndexOfOperatorMnc: Int = getColumnIndexOrThrow(_stmt, "operator_mnc")
        val _stmtIndexOfOperatorIso: Int = getColumnIndexOrThrow(_stmt, "operator_iso")
        val _stmtIndexOfOperatorName: Int = getColumnIndexOrThrow(_stmt, "operator_name")
        val _stmtIndexOfOperatorShortName: Int = getColumnIndexOrThrow(_stmt, "operator_short_name")
        val _stmtIndexOfOperatorColor: Int = getColumnIndexOrThrow(_stmt, "operator_color")
        val _stmtIndexOfOperatorNrGnbLength: Int = getColumnIndexOrThrow(_stmt, "operator_nr_gnb_length")
        val _collectionOverride: LongSparseArray<OperatorOverride?> = LongSparseArray<OperatorOverride?>()
        // Because the map is filled from the statement's own rows, loadOverrides receives only ids
        // that exist, not every requested id.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_stmtIndexOfOperatorId)
          _collectionOverride.put(_tmpKey, null)
        }
        _stmt.reset()
        loadOverrides(_connection, _collectionOverride)
        val _result: MutableList<Operator> = ArrayList<Operator>()
        while (_stmt.step()) {
          val _item_1: Operator
          val _tmpOperator: OperatorInfo
          val _tmpId: Int
          _tmpId = _stmt.getLong(_stmtIndexOfOperatorId).toInt()
          val _tmpMcc: Int
          _tmpMcc = _stmt.getLong(_stmtIndexOfOperatorMcc).toInt()
          val _tmpMnc: Int
          _tmpMnc = _stmt.getLong(_stmtIndexOfOperatorMnc).toInt()
          val _tmpIso: String
          _tmpIso = _stmt.getText(_stmtIndexOfOperatorIso)
          val _tmpName: String?
          if (_stmt.isNull(_stmtIndexOfOperatorName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_stmtIndexOfOperatorName)
          }
          val _tmpShortName: String?
          if (_stmt.isNull(_stmtIndexOfOperatorShortName)) {
            _tmpShortName = null
          } else {
            _tmpShortName = _stmt.getText(_stmtIndexOfOperatorShortName)
          }
          val _tmpColor: Int?
          if (_stmt.isNull(_stmtIndexOfOperatorColor)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(_stmtIndexOfOperatorColor).toInt()
          }
          val _tmpNrGnbLength: Int?
          if (_stmt.isNull(_stmtIndexOfOperatorNrGnbLength)) {
            _tmpNrGnbLength = null
          } else {
            _tmpNrGnbLength = _stmt.getLong(_stmtIndexOfOperatorNrGnbLength).toInt()
          }
          _tmpOperator = OperatorInfo(_tmpId, _tmpMcc, _tmpMnc, _tmpIso, _tmpName, _tmpShortName, _tmpColor, _tmpNrGnbLength)
          val _tmpOperatorOverride: OperatorOverride? = _collectionOverride.get(_stmt.getLong(_stmtIndexOfOperatorId))
          _item_1 = Operator(_tmpOperator, _tmpOperatorOverride)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every operator whose id is not in operatorIds and returns how many rows were removed;
   * with an empty list NOT IN () matches every row, so the whole table is cleared.
   */
  public override suspend fun deleteOperatorsNotIn(operatorIds: List<Int>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM operator WHERE operator_id NOT IN (")
    val _inputSize: Int = operatorIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(database, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in operatorIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // A DELETE yields no rows, so one step runs it to completion.
        _stmt.step()
        // Reads the connection's change count, which at this point reflects the DELETE just run in
        // this transaction.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the ids of all operators, in the order SQLite returns them.
   */
  public override suspend fun getOperatorIds(): List<Int> {
    val _sql: String = "SELECT operator_id FROM operator"
    // A single query with no read of a related table, so this read is not wrapped in a
    // transaction.
    return performSuspending(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<Int> = ArrayList<Int>()
        while (_stmt.step()) {
          val _item: Int
          // Column 0 is the only selected column, operator_id.
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the OperatorDao body of syncOperators inside one transaction, so everything it writes
   * commits together or rolls back together on failure.
   */
  public override suspend fun syncOperators(operators: List<OperatorInfo>) {
    performInTransactionSuspending(database) {
      super@OperatorDaoImpl.syncOperators(operators)
    }
  }

  /**
   * Fills [map] with the overrides whose ids are its keys.
   */
  private fun loadOverrides(connection: SQLiteConnection, map: LongSparseArray<OperatorOverride?>) {
    // No ids means no query; the operator reads reach this point with an empty map when nothing
    // matched.
    if (map.isEmpty()) {
      return
    }
    // Too many keys for a single statement: fetch them in batches.
    if (map.size() > 999) {
      // Splits the keys into smaller maps, calls back into this method for each one, and keeps the
      // results in map.
      recursiveFetchLongSparseArray(map, false) { _tmpMap ->
        loadOverrides(
          connection = connection,
          map = _tmpMap,
        )
      }
      // The batches have already filled map, so the single query below must not run.
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `operator_override_id`,`operator_override_name`,`operator_override_short_name`,`operator_override_color`,`operator_override_nr_gnb_length` FROM `operator_override` WHERE `operator_override_id` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    val _argCount = map.size()
    var _bindIndex: Int = 1
    for (_mapIndex in 0 until _argCount) {
        // Placeholders bind the map's keys in index order; for keys {5, 7} the SQL ends with IN
        // (?,?), bound to 5 and 7.
        _stmt.bindLong(_bindIndex, map.keyAt(_mapIndex))
        _bindIndex++
    }
    try {
      val _cursorIndexOfOperatorOverrideId: Int = getColumnIndex(_stmt, "operator_override_id")
      // Without that column no row can be matched, so every value keeps its null.
      if (_cursorIndexOfOperatorOverrideId == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_cursorIndexOfOperatorOverrideId)
        // Stores rows only for ids that were asked for.
        if (map.containsKey(_tmpKey)) {
          val _item_1: OperatorOverride
          val _tmpId: Int
          // Columns are read by position 0 to 4, matching the order of the explicit SELECT list
          // above.
          _tmpId = _stmt.getLong(0).toInt()
          val _tmpName: String?
          if (_stmt.isNull(1)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(1)
          }
          val _tmpShortName: String?
          if (_stmt.isNull(2)) {
            _tmpShortName = null
          } else {
            _tmpShortName = _stmt.getText(2)
          }
          val _tmpColor: Int?
          if (_stmt.isNull(3)) {
            _tmpColor = null
          } else {
            _tmpColor = _stmt.getLong(3).toInt()
          }
          val _tmpNrGnbLength: Int?
          if (_stmt.isNull(4)) {
            _tmpNrGnbLength = null
          } else {
            _tmpNrGnbLength = _stmt.getLong(4).toInt()
          }
          _item_1 = OperatorOverride(_tmpId, _tmpName, _tmpShortName, _tmpColor, _tmpNrGnbLength)
          // Replaces the null placeholder; with keys {5, 7} and an override row only for 5, the
          // map ends as {5: override, 7: null}.
          map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so no migration classes are required for this DAO.
     */
    public fun getRequiredMigrations(): List<KClass<*>> = emptyList()
  }
}
