/*
 * Implements CellDao on a Room database by turning each DAO call into SQL on the manta_cell and
 * manta_measurement tables. Write methods either prepare a statement, bind arguments in SQL order
 * and step once, or go through one of two insert adapters. Read methods map rows by fixed column
 * position or by column indexes looked up by name. Every query that returns MantaBundle runs in
 * two passes over one statement: the first pass collects cell ids, loadMeasurementsInto fills a
 * list per id from manta_measurement, and the second pass builds each cell and pairs it with its
 * list. Technology values cross the database boundary only through the shared Converters instance,
 * in both directions.
 */
package app.manta

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.CalibrationCell
import app.db.Converters
import app.db.MantaBundle
import app.db.MantaE
import app.db.MantaRoot
import app.db.MeasurementEntity
import cz.lorrolin.netmonster.model.Technology
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Every DAO method hands a connection from performSuspending or createFlow to a companion helper.
 * Helpers that need the converter or the insert adapters take the DAO instance as a parameter,
 * because companion functions cannot reach those private instance fields any other way.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "WrongTypeName", "PropertyName")
public class CellDaoImpl(
  private val __db: RoomDatabase,
) : CellDao {
  /**
   * Every bind and read of the technology column uses this one instance, so the integer stored on
   * insert and the integer matched in WHERE clauses come from the same mapping. A Technology that
   * the converter maps to null is stored and bound as SQL NULL.
   */
  private val technologyConverter: Converters = Converters()

  /**
   * Writes one manta_cell row per insert call. Only insertCellRow uses it, and that method reads
   * back the id of the new row.
   */
  private val cellInsertAdapter: EntityInsertAdapter<MantaE>

  /**
   * Writes manta_measurement rows. Only insertCells uses it.
   */
  private val measurementInsertAdapter: EntityInsertAdapter<MeasurementEntity>

  /**
   * Both adapters are built once per DAO instance. Each one fixes its SQL text and the order in
   * which entity fields fill the placeholders.
   */
  init {
    this.cellInsertAdapter = object : EntityInsertAdapter<MantaE>() {
      // OR ABORT makes a constraint conflict fail the statement and surface as an exception, and
      // any existing row is left untouched. The ten columns listed here must stay in the same
      // order as bind indexes 1 to 10 below.
      override fun createQuery(): String = """
        |INSERT OR ABORT INTO `manta_cell` (`id`,`nb`,`mcc`,`mnc`,`lat`,`lon`,`lat_bucket`,`lon_bucket`,`technology`,`arfcn`) VALUES (?,?,?,?,?,?,?,?,?,?)
        """.trimMargin()

      // Fills placeholders strictly by position: 1 id, 2 nb, 3 mcc, 4 mnc, 5 and 6 the coordinates
      // as doubles, 7 and 8 the buckets, 9 technology and 10 arfcn. Adding a column means shifting
      // every later index in both the SQL and this method.
      override fun bind(statement: SQLiteStatement, entity: MantaE) {
        val _tmpCellId: Long? = entity.id
        // A null id is bound as SQL NULL rather than skipped, so all ten placeholders still
        // receive a value.
        if (_tmpCellId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpCellId)
        }
        statement.bindLong(2, entity.nb)
        // Int fields widen to Long because the statement binds integers only as 64-bit values.
        // Nothing is lost in this direction.
        statement.bindLong(3, entity.mcc.toLong())
        statement.bindLong(4, entity.mnc.toLong())
        statement.bindDouble(5, entity.latitude)
        statement.bindDouble(6, entity.longitude)
        statement.bindLong(7, entity.latBucket.toLong())
        statement.bindLong(8, entity.lonBucket.toLong())
        // The converter result is nullable, and null binds NULL into the technology column. When
        // the read helpers later rebuild that cell, they throw IllegalStateException on it.
        val _tmp: Int? = technologyConverter.fromTechnology(entity.technology)
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp.toLong())
        }
        // arfcn is optional on the entity and stays NULL in the row. Readers check isNull before
        // converting it back to Int.
        val _tmpArfcn: Int? = entity.arfcn
        if (_tmpArfcn == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpArfcn.toLong())
        }
      }
    }
    this.measurementInsertAdapter = object : EntityInsertAdapter<MeasurementEntity>() {
      // With OR REPLACE, a new row that collides with an existing one on a unique or primary key
      // deletes the old row and takes its place. Inserting the same key twice therefore keeps only
      // the latest ta, hits and accuracy.
      override fun createQuery(): String = """
        |INSERT OR REPLACE INTO `manta_measurement` (`manta_id`,`ta`,`hits`,`accuracy`) VALUES (?,?,?,?)
        """.trimMargin()

      // Binds in the same order as the column list (manta_id, ta, hits, accuracy). timingAdvance
      // goes into the ta column.
      override fun bind(statement: SQLiteStatement, entity: MeasurementEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.timingAdvance.toLong())
        statement.bindLong(3, entity.hits.toLong())
        statement.bindLong(4, entity.accuracy.toLong())
      }
    }
  }

  /**
   * The flags passed to performSuspending are read-only false and in-transaction true. The delete
   * therefore runs on a writable connection inside a transaction and either completes or rolls
   * back. Rows are removed only when nb, mcc and mnc all match.
   */
  public override suspend fun deleteCells(nodeB: Long, mcc: Int, mnc: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ?"
    deleteCellQuery_delete(_sql, nodeB, mcc, mnc, _connection)
  }

  /**
   * Writes one manta_measurement row through the OR REPLACE adapter inside a write transaction.
   */
  public override suspend fun insertCells(measurement: MeasurementEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    insertMeasurementImpl(this@CellDaoImpl, measurement, _connection)
  }

  /**
   * Runs read-only and outside a transaction, since it is a single statement with no related rows
   * to load. DISTINCT applies to the whole (mcc, mnc, nb, technology) tuple, so the same nb under
   * two technologies yields two results.
   */
  public override suspend fun getDistinctCells(): List<MantaRoot> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT DISTINCT mcc, mnc, nb, technology FROM manta_cell"
    queryDistinctCellsImpl(_sql, this@CellDaoImpl, _connection)
  }

  /**
   * Runs read-only but inside a transaction because the helper issues two queries, one on
   * manta_cell and one on manta_measurement. The transaction keeps both reads on the same
   * committed state. Returns null when no row matches.
   */
  public override suspend fun findCellByBuckets(
    nodeB: Long,
    mcc: Int,
    mnc: Int,
    latBucket: Int,
    lonBucket: Int,
    technology: Technology,
  ): MantaBundle? = performSuspending(__db, true, true) { _connection ->
    val _sql: String =
        "SELECT * FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ? AND lat_bucket = ? AND lon_bucket = ? and technology = ?"
    // Only the first matching row becomes the result. If several rows share these keys, the others
    // are ignored, although their ids still join the measurement lookup.
    queryCellByKeyImpl(_sql, nodeB, mcc, mnc, latBucket, lonBucket, this@CellDaoImpl, technology,
        _connection)
  }

  /**
   * Same two-query pattern as findCellByBuckets, but every matching cell is returned with its
   * measurements. Returns an empty list when nothing matches.
   */
  public override suspend fun findCellsByTechnology(
    nodeB: Long,
    mcc: Int,
    mnc: Int,
    technology: Technology,
  ): List<MantaBundle> = performSuspending(__db, true, true) { _connection ->
    val _sql: String =
        "SELECT * FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ? AND technology = ?"
    // queryCellsWithMeasurementsImpl and queryCellsByTechnologyImpl run identical SQL and mapping.
    // This one serves the one-shot suspend call.
    queryCellsWithMeasurementsImpl(_sql, nodeB, mcc, mnc, this@CellDaoImpl, technology, _connection)
  }

  /**
   * Returns the row id produced by the insert. An OR ABORT conflict throws instead, and the
   * surrounding transaction rolls back.
   */
  public override suspend fun insertCellRow(cell: MantaE): Long =
      performSuspending(__db, false, true) { _connection ->
    insertCellImpl(this@CellDaoImpl, cell, _connection)
  }

  /**
   * Not a suspend function: the returned Flow runs the query when it is collected and again after
   * each write to either listed table. A new measurement for a cell therefore also produces a
   * fresh list.
   */
  public override fun observeCells(
    nodeB: Long,
    mcc: Int,
    mnc: Int,
    technology: Technology,
  ): Flow<List<MantaBundle>> {
    // The SQL text is built once per observeCells call, outside the lambda. Each emission reuses
    // the text but prepares a new statement.
    val _sql: String =
        "SELECT * FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ? AND technology = ?"
    // The boolean is the in-transaction flag, which keeps the two reads of each emission
    // consistent. The table array is what triggers re-queries, so without manta_measurement in it,
    // measurement changes would go unseen until a cell row changed.
    return createFlow(__db, true, arrayOf("manta_measurement", "manta_cell")) { _connection ->
      queryCellsByTechnologyImpl(_sql, nodeB, mcc, mnc, this@CellDaoImpl, technology, _connection)
    }
  }

  /**
   * Returns cells inside a lat/lon box for one mcc/mnc pair and one technology, excluding one nb.
   * BETWEEN includes both ends: with latFrom 50.0 and latTo 50.1, a cell at exactly 50.1 is
   * included, while swapped bounds such as 50.1 to 50.0 match nothing.
   */
  public override suspend fun findCellsInRange(
    latFrom: Double,
    latTo: Double,
    lonFrom: Double,
    lonTo: Double,
    mcc: Int,
    mnc: Int,
    excludeNodeB: Long,
    technology: Technology,
  ): List<MantaBundle> = performSuspending(__db, true, true) { _connection ->
    val _sql: String =
        "SELECT * FROM manta_cell WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ? AND mcc = ? AND mnc = ? AND nb != ? AND technology = ?"
    // The parameter order must match the SQL: lat bounds, then lon bounds, mcc, mnc, the excluded
    // nb, and technology at index 8.
    queryCellsInBoundsImpl(_sql, latFrom, latTo, lonFrom, lonTo, mcc, mnc, excludeNodeB,
        this@CellDaoImpl, technology, _connection)
  }

  /**
   * Removes every cell for the given mcc and mnc, whatever its nb or technology, inside a write
   * transaction.
   */
  public override suspend fun deleteCellsByMccMnc(mcc: Int, mnc: Int): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM manta_cell WHERE mcc = ? AND mnc = ?"
    deleteCellsByMccMncQuery_delete(_sql, mcc, mnc, _connection)
  }

  /**
   * Keeps only rows whose technology value is 2 and that have at least one measurement with ta of
   * 1 or more. It groups those rows by nb, mcc, mnc and technology, drops groups of 3 or fewer
   * rows, and returns at most 10 groups ordered by the tas sum. tas only orders the result and is
   * never read into CalibrationCell.
   */
  public override suspend fun findTopCellsByTas(): List<CalibrationCell> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT COUNT(id) count, nb, mcc, mnc, (SELECT SUM(ta) FROM manta_measurement WHERE manta_id = id) tas FROM manta_cell WHERE technology = 2 AND EXISTS(SELECT 1 FROM manta_measurement WHERE manta_id = id AND ta >= 1) GROUP BY nb, mcc, mnc, technology HAVING count > 3 ORDER BY tas DESC LIMIT 10"
    queryTopCellCountsImpl(_sql, _connection)
  }

  /**
   * Deletes at most one cell, matched by id. Finding no match is not an error.
   */
  public override suspend fun deleteCellById(id: Long): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM manta_cell WHERE id = ?"
    deleteCellByIdQuery_delete(_sql, id, _connection)
  }

  /**
   * Appends to each list already in tmpMap the manta_measurement rows whose manta_id equals that
   * list's key. Callers create the keys with empty lists first, so a cell without measurements
   * ends up with an empty list rather than a missing entry.
   */
  private fun loadMeasurementsInto(_connection: SQLiteConnection,
      tmpMap: LongSparseArray<MutableList<MeasurementEntity>>) {
    // With no keys there is nothing to fetch, so no statement is prepared.
    if (tmpMap.isEmpty()) {
      return
    }
    // Large key sets are loaded recursively in smaller chunks
    if (tmpMap.size() > 999) {
      // Passing true hands the existing list objects into each smaller batch map, so rows appended
      // during a batch land in tmpMap's own lists. For example, 2500 ids become batches of at most
      // 999 each, and every batch takes the single-query path below.
      recursiveFetchLongSparseArray(tmpMap, true) { _map ->
        loadMeasurementsInto(_connection, _map)
      }
      return
    }
    // The IN list gets one ? per key. With keys 7 and 12, the SQL ends in IN (?,?), and 7 binds at
    // index 1 and 12 at index 2.
    val _stringBuilder: StringBuilder =
        StringBuilder("SELECT `manta_id`,`ta`,`hits`,`accuracy` FROM `manta_measurement` WHERE `manta_id` IN (")
    val _inputSize: Int = tmpMap.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are read in the sparse array's index order, matching the placeholder order. Row order
    // in the result does not matter, because each row is routed to its list by manta_id.
    for (i in 0 until tmpMap.size()) {
      _stmt.bindLong(_argIndex, tmpMap.keyAt(i))
      _argIndex++
    }
    try {
      // Looks the column up by name among the statement's result columns. A value of -1 means the
      // column is absent, and the method returns with every list left as it was.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "manta_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // The value columns are read by fixed position, matching the order in the SELECT built
      // above. Changing that column list means changing these indexes too.
      val _cursorIndexOfMantaId: Int = 0
      val _cursorIndexOfTa: Int = 1
      val _cursorIndexOfHits: Int = 2
      val _cursorIndexOfAccuracy: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // A manta_id that is not among the requested keys is skipped. Within a batched call, only
        // that batch's keys are present in the map.
        val _values: MutableList<MeasurementEntity>? = tmpMap.get(_tmpKey)
        if (_values != null) {
          val _item: MeasurementEntity
          // Integer columns come back as Long and are narrowed with toInt(), which keeps only the
          // low 32 bits if a stored value exceeds the Int range.
          _item = MeasurementEntity(_stmt.getLong(_cursorIndexOfMantaId), _stmt.getLong(_cursorIndexOfTa).toInt(), _stmt.getLong(_cursorIndexOfHits).toInt(), _stmt.getLong(_cursorIndexOfAccuracy).toInt())
          _values.add(_item)
        }
      }
    } finally {
      // Closing in finally releases the statement even if a read or a list append throws.
      _stmt.close()
    }
  }

  /**
   * Each helper here prepares its own statement on the connection it is given and closes it in
   * finally, so no statement is kept between DAO calls.
   */
  public companion object {
    /**
     * Reports no type converters that must be supplied from outside. Converters is instead
     * instantiated directly in the DAO field.
     */
    public fun getTypeConverters(): List<KClass<*>> = emptyList()

    /**
     * Binds nb, mcc and mnc in SQL order and executes with a single step. A DELETE produces no
     * rows, so one step runs it to completion.
     */
    private fun deleteCellQuery_delete(
      _sql: String,
      nb: Long,
      mcc: Int,
      mnc: Int,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
     * Delegates to the OR REPLACE adapter on the caller's connection, so the write joins the
     * transaction that performSuspending opened.
     */
    private fun insertMeasurementImpl(_dao: CellDaoImpl, measurement: MeasurementEntity,
        _connection: SQLiteConnection) {
      _dao.measurementInsertAdapter.insert(_connection, measurement)
    }

    /**
     * Columns are read by position 0 to 3 in the SELECT order (mcc, mnc, nb, technology), not in
     * the order of MantaRoot's constructor. Changing the SELECT means changing these positions.
     */
    private fun queryDistinctCellsImpl(_sql: String, _dao: CellDaoImpl, _connection: SQLiteConnection):
        List<MantaRoot> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<MantaRoot> = ArrayList<MantaRoot>()
        while (_stmt.step()) {
          val _item: MantaRoot
          val _tmpMcc: Int
          _tmpMcc = _stmt.getLong(0).toInt()
          val _tmpMnc: Int
          _tmpMnc = _stmt.getLong(1).toInt()
          val _tmpNodeB: Long
          _tmpNodeB = _stmt.getLong(2)
          val _tmpTechnology: Int?
          if (_stmt.isNull(3)) {
            _tmpTechnology = null
          } else {
            _tmpTechnology = _stmt.getLong(3).toInt()
          }
          val _tmp_2: Technology? = _dao.technologyConverter.toTechnology(_tmpTechnology)
          if (_tmp_2 == null) {
            throw IllegalStateException("Expected NON-NULL 'cz.lorrolin.netmonster.model.Technology', but it was NULL.")
          } else {
            _item = MantaRoot(nb = _tmpNodeB, mcc = _tmpMcc, mnc = _tmpMnc, technology = _tmp_2)
          }
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * insertAndReturnId runs the OR ABORT insert and returns the new row's id as a Long.
     */
    private fun insertCellImpl(_dao: CellDaoImpl, cell: MantaE, _connection: SQLiteConnection): Long = _dao.cellInsertAdapter.insertAndReturnId(_connection, cell)

    /**
     * Makes two passes over one prepared statement. The first records the id of every matching
     * cell, loadMeasurementsInto then fetches their measurements with one query per batch of up to
     * 999 ids, and the second builds each MantaBundle and attaches its list.
     */
    private fun queryCellsInBoundsImpl(
      _sql: String,
      latMin: Double,
      latMax: Double,
      lonMin: Double,
      lonMax: Double,
      mcc: Int,
      mnc: Int,
      excludeNb: Long,
      _dao: CellDaoImpl,
      technology: Technology,
      _connection: SQLiteConnection,
    ): List<MantaBundle> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _parameterIndex_1: Int = 1
        _stmt.bindDouble(_parameterIndex_1, latMin)
        val _parameterIndex_2: Int = 2
        _stmt.bindDouble(_parameterIndex_2, latMax)
        val _parameterIndex_3: Int = 3
        _stmt.bindDouble(_parameterIndex_3, lonMin)
        val _parameterIndex_4: Int = 4
        _stmt.bindDouble(_parameterIndex_4, lonMax)
        val _parameterIndex_5: Int = 5
        _stmt.bindLong(_parameterIndex_5, mcc.toLong())
        val _parameterIndex_6: Int = 6
        _stmt.bindLong(_parameterIndex_6, mnc.toLong())
        val _parameterIndex_7: Int = 7
        _stmt.bindLong(_parameterIndex_7, excludeNb)
        // If the converter maps technology to null, NULL is bound, and technology = NULL is never
        // true in SQL, so that call returns an empty list.
        val _tmp_3: Int? = _dao.technologyConverter.fromTechnology(technology)
        val _parameterIndex_8: Int = 8
        if (_tmp_3 == null) {
          _stmt.bindNull(_parameterIndex_8)
        } else {
          _stmt.bindLong(_parameterIndex_8, _tmp_3.toLong())
        }
        // The SELECT * columns are resolved by name once, before stepping. A missing column throws
        // here rather than causing a read from the wrong position.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNb: Int = getColumnIndexOrThrow(_stmt, "nb")
        val _columnIndexOfMcc: Int = getColumnIndexOrThrow(_stmt, "mcc")
        val _columnIndexOfMnc: Int = getColumnIndexOrThrow(_stmt, "mnc")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfLatBucket: Int = getColumnIndexOrThrow(_stmt, "lat_bucket")
        val _columnIndexOfLonBucket: Int = getColumnIndexOrThrow(_stmt, "lon_bucket")
        val _columnIndexOfTechnology: Int = getColumnIndexOrThrow(_stmt, "technology")
        val _columnIndexOfArfcn: Int = getColumnIndexOrThrow(_stmt, "arfcn")
        val _collectionMeasurements: LongSparseArray<MutableList<MeasurementEntity>> =
            LongSparseArray<MutableList<MeasurementEntity>>()
        // First pass collects cell ids so their measurements can be loaded in one go
        while (_stmt.step()) {
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          }
          if (_tmpKey_1 != null) {
            // A repeated id keeps the list created the first time, so both bundles with that id
            // would share one measurement list.
            if (!_collectionMeasurements.containsKey(_tmpKey_1)) {
              _collectionMeasurements.put(_tmpKey_1, ArrayList<MeasurementEntity>())
            }
          }
        }
        // reset rewinds the statement to before its first row and keeps the bound parameters, so
        // the second loop re-runs the same query. Without it, step would return false at once and
        // the result would be empty.
        _stmt.reset()
        // Must run between the two passes, because the second pass expects every non-null id to
        // already have its filled list in _collectionMeasurements.
        _dao.loadMeasurementsInto(_connection, _collectionMeasurements)
        val _result: MutableList<MantaBundle> = ArrayList<MantaBundle>()
        while (_stmt.step()) {
          val _item: MantaBundle
          val _tmpCell: MantaE
          val _tmpKey_2: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpNodeB_1: Long
          _tmpNodeB_1 = _stmt.getLong(_columnIndexOfNb)
          val _tmpMcc_1: Int
          _tmpMcc_1 = _stmt.getLong(_columnIndexOfMcc).toInt()
          val _tmpMnc_1: Int
          _tmpMnc_1 = _stmt.getLong(_columnIndexOfMnc).toInt()
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLon)
          val _tmpLatBucket: Int
          _tmpLatBucket = _stmt.getLong(_columnIndexOfLatBucket).toInt()
          val _tmpLonBucket: Int
          _tmpLonBucket = _stmt.getLong(_columnIndexOfLonBucket).toInt()
          val _tmpTechnology_1: Int?
          if (_stmt.isNull(_columnIndexOfTechnology)) {
            _tmpTechnology_1 = null
          } else {
            _tmpTechnology_1 = _stmt.getLong(_columnIndexOfTechnology).toInt()
          }
          // The stored integer goes back through the same converter. A null result throws and ends
          // the whole call, so a single row with an unmapped technology makes the query fail.
          val _tmp_6: Technology? = _dao.technologyConverter.toTechnology(_tmpTechnology_1)
          if (_tmp_6 == null) {
            throw IllegalStateException("Expected NON-NULL 'cz.lorrolin.netmonster.model.Technology', but it was NULL.")
          } else {
            val _tmpArfcn: Int?
            if (_stmt.isNull(_columnIndexOfArfcn)) {
              _tmpArfcn = null
            } else {
              _tmpArfcn = _stmt.getLong(_columnIndexOfArfcn).toInt()
            }
            _tmpCell = MantaE(id = _tmpKey_2, nb = _tmpNodeB_1, mcc = _tmpMcc_1, mnc = _tmpMnc_1, latitude = _tmpLatitude, longitude =
                _tmpLongitude, latBucket = _tmpLatBucket, lonBucket = _tmpLonBucket, technology =
                _tmp_6, arfcn = _tmpArfcn)
          }
          val _tmpMeasurementsCollection: MutableList<MeasurementEntity>
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          }
          // Every non-null id was registered in the first pass over these same rows, so the map
          // lookup finds a list. A null id has nothing to join and gets a fresh empty list.
          if (_tmpKey_3 != null) {
            _tmpMeasurementsCollection = _collectionMeasurements.get(_tmpKey_3) ?:
                throw IllegalStateException("Required value was null.")
          } else {
            _tmpMeasurementsCollection = ArrayList<MeasurementEntity>()
          }
          // The bundle holds the same list object that is stored in the map, not a copy made here.
          _item = MantaBundle(_tmpCell, _tmpMeasurementsCollection)
          _result.add(_item)
        }
        // Rows come back in the order SQLite returns them, since the SQL has no ORDER BY.
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same two-pass pattern as queryCellsInBoundsImpl, except that the second pass steps once and
     * maps only the first row.
     */
    private fun queryCellByKeyImpl(
      _sql: String,
      nb: Long,
      mcc: Int,
      mnc: Int,
      latBucket: Int,
      lonBucket: Int,
      _dao: CellDaoImpl,
      technology: Technology,
      _connection: SQLiteConnection,
    ): MantaBundle? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _parameterIndex_1: Int = 1
        _stmt.bindLong(_parameterIndex_1, nb)
        val _parameterIndex_2: Int = 2
        _stmt.bindLong(_parameterIndex_2, mcc.toLong())
        val _parameterIndex_3: Int = 3
        _stmt.bindLong(_parameterIndex_3, mnc.toLong())
        val _parameterIndex_4: Int = 4
        _stmt.bindLong(_parameterIndex_4, latBucket.toLong())
        val _parameterIndex_5: Int = 5
        _stmt.bindLong(_parameterIndex_5, lonBucket.toLong())
        // technology is the last parameter, at index 6. A null converter result binds NULL, and
        // the method then returns null because no row matches.
        val _tmp_7: Int? = _dao.technologyConverter.fromTechnology(technology)
        val _parameterIndex_6: Int = 6
        if (_tmp_7 == null) {
          _stmt.bindNull(_parameterIndex_6)
        } else {
          _stmt.bindLong(_parameterIndex_6, _tmp_7.toLong())
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNb: Int = getColumnIndexOrThrow(_stmt, "nb")
        val _columnIndexOfMcc: Int = getColumnIndexOrThrow(_stmt, "mcc")
        val _columnIndexOfMnc: Int = getColumnIndexOrThrow(_stmt, "mnc")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfLatBucket: Int = getColumnIndexOrThrow(_stmt, "lat_bucket")
        val _columnIndexOfLonBucket: Int = getColumnIndexOrThrow(_stmt, "lon_bucket")
        val _columnIndexOfTechnology: Int = getColumnIndexOrThrow(_stmt, "technology")
        val _columnIndexOfArfcn: Int = getColumnIndexOrThrow(_stmt, "arfcn")
        val _collectionMeasurements: LongSparseArray<MutableList<MeasurementEntity>> =
            LongSparseArray<MutableList<MeasurementEntity>>()
        // The first pass still walks every matching row, so measurements are fetched for all of
        // them even though only the first row is returned.
        while (_stmt.step()) {
          val _tmpKey: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfId)
          }
          if (_tmpKey != null) {
            if (!_collectionMeasurements.containsKey(_tmpKey)) {
              _collectionMeasurements.put(_tmpKey, ArrayList<MeasurementEntity>())
            }
          }
        }
        // Rewinds with the bindings intact, so the single step below reads the first row again.
        _stmt.reset()
        _dao.loadMeasurementsInto(_connection, _collectionMeasurements)
        val _result: MantaBundle?
        if (_stmt.step()) {
          val _tmpCell: MantaE
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpNodeB: Long
          _tmpNodeB = _stmt.getLong(_columnIndexOfNb)
          val _tmpMcc: Int
          _tmpMcc = _stmt.getLong(_columnIndexOfMcc).toInt()
          val _tmpMnc: Int
          _tmpMnc = _stmt.getLong(_columnIndexOfMnc).toInt()
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLon)
          val _tmpLatBucket_1: Int
          _tmpLatBucket_1 = _stmt.getLong(_columnIndexOfLatBucket).toInt()
          val _tmpLonBucket_1: Int
          _tmpLonBucket_1 = _stmt.getLong(_columnIndexOfLonBucket).toInt()
          val _tmpTechnology_2: Int?
          if (_stmt.isNull(_columnIndexOfTechnology)) {
            _tmpTechnology_2 = null
          } else {
            _tmpTechnology_2 = _stmt.getLong(_columnIndexOfTechnology).toInt()
          }
          // An unmapped technology integer throws here rather than producing a bundle with a null
          // technology.
          val _tmp_10: Technology? = _dao.technologyConverter.toTechnology(_tmpTechnology_2)
          if (_tmp_10 == null) {
            throw IllegalStateException("Expected NON-NULL 'cz.lorrolin.netmonster.model.Technology', but it was NULL.")
          } else {
            val _tmpArfcn: Int?
            if (_stmt.isNull(_columnIndexOfArfcn)) {
              _tmpArfcn = null
            } else {
              _tmpArfcn = _stmt.getLong(_columnIndexOfArfcn).toInt()
            }
            _tmpCell = MantaE(id = _tmpKey_1, nb = _tmpNodeB, mcc = _tmpMcc, mnc = _tmpMnc, latitude = _tmpLatitude, longitude =
                _tmpLongitude, latBucket = _tmpLatBucket_1, lonBucket = _tmpLonBucket_1,
                technology = _tmp_10, arfcn = _tmpArfcn)
          }
          val _tmpMeasurementsCollection: MutableList<MeasurementEntity>
          val _tmpKey_2: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          }
          // Same rule as in the list queries: a registered id always finds its list, and a null id
          // gets an empty one.
          if (_tmpKey_2 != null) {
            _tmpMeasurementsCollection = _collectionMeasurements.get(_tmpKey_2) ?:
                throw IllegalStateException("Required value was null.")
          } else {
            _tmpMeasurementsCollection = ArrayList<MeasurementEntity>()
          }
          _result = MantaBundle(_tmpCell, _tmpMeasurementsCollection)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads count, nb, mcc and mnc from positions 0 to 3 and leaves the fifth column, tas, unread.
     * CalibrationCell takes nb first and count last, so the positional reads are reordered in the
     * constructor call.
     */
    private fun queryTopCellCountsImpl(_sql: String, _connection: SQLiteConnection): List<CalibrationCell> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<CalibrationCell> = ArrayList<CalibrationCell>()
        while (_stmt.step()) {
          val _item: CalibrationCell
          val _tmpCount: Int
          // COUNT(id) counts the rows in a group whose id is not null. Because of the HAVING
          // clause, every returned value is at least 4.
          _tmpCount = _stmt.getLong(0).toInt()
          val _tmpNb: Long
          _tmpNb = _stmt.getLong(1)
          val _tmpMcc: Int
          _tmpMcc = _stmt.getLong(2).toInt()
          val _tmpMnc: Int
          _tmpMnc = _stmt.getLong(3).toInt()
          _item = CalibrationCell(_tmpNb, _tmpMcc, _tmpMnc, _tmpCount)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the single parameter at index 1, and one step executes the delete.
     */
    private fun deleteCellByIdQuery_delete(_sql: String, id: Long, _connection: SQLiteConnection) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds nb, mcc, mnc and technology at indexes 1 to 4, then runs the two-pass load of cells
     * and their measurements.
     */
    private fun queryCellsWithMeasurementsImpl(
      _sql: String,
      nb: Long,
      mcc: Int,
      mnc: Int,
      _dao: CellDaoImpl,
      technology: Technology,
      _connection: SQLiteConnection,
    ): List<MantaBundle> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Declared once for the whole call and reassigned on each row of the second pass when the
        // measurement list is looked up.
        var _tmpKey: Long?
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nb)
        _argIndex = 2
        _stmt.bindLong(_argIndex, mcc.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, mnc.toLong())
        // A null converter result binds NULL at index 4, and the equality then matches no rows,
        // giving an empty list.
        val _tmp: Int? = _dao.technologyConverter.fromTechnology(technology)
        _argIndex = 4
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp.toLong())
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNb: Int = getColumnIndexOrThrow(_stmt, "nb")
        val _columnIndexOfMcc: Int = getColumnIndexOrThrow(_stmt, "mcc")
        val _columnIndexOfMnc: Int = getColumnIndexOrThrow(_stmt, "mnc")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfLatBucket: Int = getColumnIndexOrThrow(_stmt, "lat_bucket")
        val _columnIndexOfLonBucket: Int = getColumnIndexOrThrow(_stmt, "lon_bucket")
        val _columnIndexOfTechnology: Int = getColumnIndexOrThrow(_stmt, "technology")
        val _columnIndexOfArfcn: Int = getColumnIndexOrThrow(_stmt, "arfcn")
        val _collectionMeasurements: LongSparseArray<MutableList<MeasurementEntity>> =
            LongSparseArray<MutableList<MeasurementEntity>>()
        // The first pass registers one empty list per distinct non-null id before any measurement
        // is read.
        while (_stmt.step()) {
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          }
          if (_tmpKey_1 != null) {
            if (!_collectionMeasurements.containsKey(_tmpKey_1)) {
              _collectionMeasurements.put(_tmpKey_1, ArrayList<MeasurementEntity>())
            }
          }
        }
        // reset keeps all four bindings, so the second pass sees the same rows as the first.
        _stmt.reset()
        // After this call, every registered id's list holds all of its manta_measurement rows,
        // possibly loaded across several batched queries.
        _dao.loadMeasurementsInto(_connection, _collectionMeasurements)
        val _result: MutableList<MantaBundle> = ArrayList<MantaBundle>()
        while (_stmt.step()) {
          val _item: MantaBundle
          val _tmpCell: MantaE
          val _tmpKey_2: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpNodeB: Long
          _tmpNodeB = _stmt.getLong(_columnIndexOfNb)
          val _tmpMcc_1: Int
          _tmpMcc_1 = _stmt.getLong(_columnIndexOfMcc).toInt()
          val _tmpMnc_1: Int
          _tmpMnc_1 = _stmt.getLong(_columnIndexOfMnc).toInt()
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLon)
          val _tmpLatBucket: Int
          _tmpLatBucket = _stmt.getLong(_columnIndexOfLatBucket).toInt()
          val _tmpLonBucket: Int
          _tmpLonBucket = _stmt.getLong(_columnIndexOfLonBucket).toInt()
          val _tmpTechnology: Int?
          if (_stmt.isNull(_columnIndexOfTechnology)) {
            _tmpTechnology = null
          } else {
            _tmpTechnology = _stmt.getLong(_columnIndexOfTechnology).toInt()
          }
          val _tmp_3: Technology? = _dao.technologyConverter.toTechnology(_tmpTechnology)
          if (_tmp_3 == null) {
            throw IllegalStateException("Expected NON-NULL 'cz.lorrolin.netmonster.model.Technology', but it was NULL.")
          } else {
            val _tmpArfcn: Int?
            if (_stmt.isNull(_columnIndexOfArfcn)) {
              _tmpArfcn = null
            } else {
              _tmpArfcn = _stmt.getLong(_columnIndexOfArfcn).toInt()
            }
            _tmpCell = MantaE(id = _tmpKey_2, nb = _tmpNodeB, mcc = _tmpMcc_1, mnc = _tmpMnc_1, latitude = _tmpLatitude, longitude =
                _tmpLongitude, latBucket = _tmpLatBucket, lonBucket = _tmpLonBucket, technology =
                _tmp_3, arfcn = _tmpArfcn)
          }
          val _tmpMeasurementsCollection: MutableList<MeasurementEntity>
          // The id is read a second time for the lookup and equals _tmpKey_2 from the same row.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfId)
          }
          // A non-null id always has a list from the first pass. A null id gets a fresh empty list
          // that is shared with nothing.
          if (_tmpKey != null) {
            _tmpMeasurementsCollection = _collectionMeasurements.get(_tmpKey) ?:
                throw IllegalStateException("Required value was null.")
          } else {
            _tmpMeasurementsCollection = ArrayList<MeasurementEntity>()
          }
          _item = MantaBundle(_tmpCell, _tmpMeasurementsCollection)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds mcc and then mnc, and steps once. Rows of every nb and technology under that pair are
     * removed.
     */
    private fun deleteCellsByMccMncQuery_delete(
      _sql: String,
      mcc: Int,
      mnc: Int,
      _connection: SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, mcc.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, mnc.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Used by observeCells, so it runs once per Flow emission. Each run prepares and closes its
     * own statement and builds new lists, so objects from earlier emissions are not modified.
     */
    private fun queryCellsByTechnologyImpl(
      _sql: String,
      nb: Long,
      mcc: Int,
      mnc: Int,
      _dao: CellDaoImpl,
      technology: Technology,
      _connection: SQLiteConnection,
    ): List<MantaBundle> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, nb)
        _argIndex = 2
        _stmt.bindLong(_argIndex, mcc.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, mnc.toLong())
        val _tmp_4: Int? = _dao.technologyConverter.fromTechnology(technology)
        _argIndex = 4
        if (_tmp_4 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_4.toLong())
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfNb: Int = getColumnIndexOrThrow(_stmt, "nb")
        val _columnIndexOfMcc: Int = getColumnIndexOrThrow(_stmt, "mcc")
        val _columnIndexOfMnc: Int = getColumnIndexOrThrow(_stmt, "mnc")
        val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
        val _columnIndexOfLon: Int = getColumnIndexOrThrow(_stmt, "lon")
        val _columnIndexOfLatBucket: Int = getColumnIndexOrThrow(_stmt, "lat_bucket")
        val _columnIndexOfLonBucket: Int = getColumnIndexOrThrow(_stmt, "lon_bucket")
        val _columnIndexOfTechnology: Int = getColumnIndexOrThrow(_stmt, "technology")
        val _columnIndexOfArfcn: Int = getColumnIndexOrThrow(_stmt, "arfcn")
        val _collectionMeasurements: LongSparseArray<MutableList<MeasurementEntity>> =
            LongSparseArray<MutableList<MeasurementEntity>>()
        // Each emission collects ids anew and refetches their measurements, so a change in
        // manta_measurement shows up in the next list.
        while (_stmt.step()) {
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          }
          if (_tmpKey_1 != null) {
            if (!_collectionMeasurements.containsKey(_tmpKey_1)) {
              _collectionMeasurements.put(_tmpKey_1, ArrayList<MeasurementEntity>())
            }
          }
        }
        // Rewinds while keeping the four bindings, so the second pass walks the same matching
        // rows.
        _stmt.reset()
        // Fills the lists before any bundle is built. The second pass relies on every registered
        // id already having its complete list.
        _dao.loadMeasurementsInto(_connection, _collectionMeasurements)
        val _result: MutableList<MantaBundle> = ArrayList<MantaBundle>()
        while (_stmt.step()) {
          val _item: MantaBundle
          val _tmpCell: MantaE
          val _tmpKey_2: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpNodeB: Long
          _tmpNodeB = _stmt.getLong(_columnIndexOfNb)
          val _tmpMcc_1: Int
          _tmpMcc_1 = _stmt.getLong(_columnIndexOfMcc).toInt()
          val _tmpMnc_1: Int
          _tmpMnc_1 = _stmt.getLong(_columnIndexOfMnc).toInt()
          val _tmpLatitude: Double
          _tmpLatitude = _stmt.getDouble(_columnIndexOfLat)
          val _tmpLongitude: Double
          _tmpLongitude = _stmt.getDouble(_columnIndexOfLon)
          val _tmpLatBucket: Int
          _tmpLatBucket = _stmt.getLong(_columnIndexOfLatBucket).toInt()
          val _tmpLonBucket: Int
          _tmpLonBucket = _stmt.getLong(_columnIndexOfLonBucket).toInt()
          val _tmpTechnology: Int?
          if (_stmt.isNull(_columnIndexOfTechnology)) {
            _tmpTechnology = null
          } else {
            _tmpTechnology = _stmt.getLong(_columnIndexOfTechnology).toInt()
          }
          val _tmp_7: Technology? = _dao.technologyConverter.toTechnology(_tmpTechnology)
          if (_tmp_7 == null) {
            throw IllegalStateException("Expected NON-NULL 'cz.lorrolin.netmonster.model.Technology', but it was NULL.")
          } else {
            val _tmpArfcn: Int?
            if (_stmt.isNull(_columnIndexOfArfcn)) {
              _tmpArfcn = null
            } else {
              _tmpArfcn = _stmt.getLong(_columnIndexOfArfcn).toInt()
            }
            _tmpCell = MantaE(id = _tmpKey_2, nb = _tmpNodeB, mcc = _tmpMcc_1, mnc = _tmpMnc_1, latitude = _tmpLatitude, longitude =
                _tmpLongitude, latBucket = _tmpLatBucket, lonBucket = _tmpLonBucket, technology =
                _tmp_7, arfcn = _tmpArfcn)
          }
          val _tmpMeasurementsCollection: MutableList<MeasurementEntity>
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          }
          // A registered id always resolves to its list. A null id yields an empty list instead of
          // a lookup.
          if (_tmpKey_3 != null) {
            _tmpMeasurementsCollection = _collectionMeasurements.get(_tmpKey_3) ?:
                throw IllegalStateException("Required value was null.")
          } else {
            _tmpMeasurementsCollection = ArrayList<MeasurementEntity>()
          }
          _item = MantaBundle(_tmpCell, _tmpMeasurementsCollection)
          _result.add(_item)
        }
        // An empty list is emitted when no cell matches, so collectors get a value rather than
        // nothing.
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
