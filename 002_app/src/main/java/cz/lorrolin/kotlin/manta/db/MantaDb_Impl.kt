/*
 * Implements the MantaDb database on Room with three tables: manta_cell, manta_measurement and
 * manta_pass. The open delegate creates the tables and indices, writes the identity hash into
 * room_master_table, and turns on foreign keys each time a connection opens. On open it also
 * compares each table's actual schema against the expected columns, indices and foreign keys. The
 * invalidation tracker and clearAllTables cover the same three tables. cellDao and passDao hand
 * out one lazily created DAO each, reused on every later call.
 */
package cz.lorrolin.kotlin.manta.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import app.manta.CellDao
import app.manta.CellDaoImpl
import app.manta.MantaPassDaoImpl
import app.manta.PassDao

@Suppress("UNCHECKED_CAST", "DEPRECATION", "uncheck")
internal class MantaDb_Impl : MantaDb() {

  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
   * CellDaoImpl, and every later cellDao() call returns that same instance.
   */
  private val _cellDao: Lazy<CellDao> = lazy {
    CellDaoImpl(this)
  }


  /**
   * Built on the first passDao() call and returned unchanged after that.
   */
  private val _measurementDao: Lazy<PassDao> = lazy {
    MantaPassDaoImpl(this)
  }


  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 3. The first string is the identity hash that createAllTables also stores in
    // room_master_table, so Room can tell whether the file on disk matches this schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "0b6e961059428bbee0bad026551a1d1b", "f5014d4e93a2dda0fc65749b81956698") {
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `manta_cell` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `nb` INTEGER NOT NULL, `mcc` INTEGER NOT NULL, `mnc` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `lat_bucket` INTEGER NOT NULL, `lon_bucket` INTEGER NOT NULL, `technology` INTEGER NOT NULL, `arfcn` INTEGER)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_manta_cell_nb_mnc_mcc` ON `manta_cell` (`nb`, `mnc`, `mcc`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_manta_cell_lat_bucket_lon_bucket` ON `manta_cell` (`lat_bucket`, `lon_bucket`)")
        // manta_id is both the primary key and a foreign key to manta_cell.id, so each cell has at
        // most one measurement row. Deleting or renumbering a cell deletes or renumbers that row
        // as well, as long as foreign keys are on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `manta_measurement` (`manta_id` INTEGER NOT NULL, `ta` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, PRIMARY KEY(`manta_id`), FOREIGN KEY(`manta_id`) REFERENCES `manta_cell`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_manta_measurement_manta_id` ON `manta_measurement` (`manta_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `manta_pass` (`nb` INTEGER NOT NULL, `mcc` INTEGER NOT NULL, `mnc` INTEGER NOT NULL, PRIMARY KEY(`nb`, `mcc`, `mnc`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 holds the identity hash; INSERT OR REPLACE overwrites it if the row already
        // exists.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b6e961059428bbee0bad026551a1d1b')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        // Only the three data tables are dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `manta_cell`")
        connection.execSQL("DROP TABLE IF EXISTS `manta_measurement`")
        connection.execSQL("DROP TABLE IF EXISTS `manta_pass`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text-search sync triggers before migrations run; none of the three
        // tables here is a full-text table.
        dropFtsSyncTriggers(connection)
      }

      // The tables are checked in a fixed order, and the first mismatch is returned with its
      // expected and found descriptions. The schema only counts as valid if all three tables
      // match.
      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsManta_cell: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, type, not-null, primary-key position (0 means not in the
        // key), default value and source. id is the sole key column and may be null, matching
        // INTEGER PRIMARY KEY AUTOINCREMENT.
        _columnsManta_cell.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsManta_cell.put("nb", TableInfo.Column("nb", "INTEGER", true, 0, null, 1))
        _columnsManta_cell.put("mcc", TableInfo.Column("mcc", "INTEGER", true, 0, null, 1))
        _columnsManta_cell.put("mnc", TableInfo.Column("mnc", "INTEGER", true, 0, null, 1))
        _columnsManta_cell.put("lat", TableInfo.Column("lat", "REAL", true, 0, null, 1))
        _columnsManta_cell.put("lon", TableInfo.Column("lon", "REAL", true, 0, null, 1))
        _columnsManta_cell.put("lat_bucket", TableInfo.Column("lat_bucket", "INTEGER", true, 0, null, 1))
        _columnsManta_cell.put("lon_bucket", TableInfo.Column("lon_bucket", "INTEGER", true, 0, null, 1))
        _columnsManta_cell.put("technology", TableInfo.Column("technology", "INTEGER", true, 0, null, 1))
        _columnsManta_cell.put("arfcn", TableInfo.Column("arfcn", "INTEGER", false, 0, null, 1))
        val _foreignKeysManta_cell: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesManta_cell: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index columns must match in this order, nb, mnc, mcc, which differs from the order in
        // which the columns are declared.
        _indicesManta_cell.add(TableInfo.Index("index_manta_cell_nb_mnc_mcc", false, listOf("nb", "mnc", "mcc"), listOf("ASC", "ASC", "ASC")))
        _indicesManta_cell.add(TableInfo.Index("index_manta_cell_lat_bucket_lon_bucket", false, listOf("lat_bucket", "lon_bucket"), listOf("ASC", "ASC")))
        val _infoManta_cell: TableInfo = TableInfo("manta_cell", _columnsManta_cell, _foreignKeysManta_cell, _indicesManta_cell)
        val _existingManta_cell: TableInfo = TableInfo.read(connection, "manta_cell")
        if (!_infoManta_cell.equals(_existingManta_cell)) {
          return RoomOpenDelegate.ValidationResult(false, "manta_cell(cz.lorrolin.kotlin.manta.db.MantaE).\n" +
                  " Expected:\n" + _infoManta_cell + "\n" +
                  " Found:\n" + _existingManta_cell)
        }
        val _columnsManta_measurement: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsManta_measurement.put("manta_id", TableInfo.Column("manta_id", "INTEGER", true, 1, null, 1))
        _columnsManta_measurement.put("ta", TableInfo.Column("ta", "INTEGER", true, 0, null, 1))
        _columnsManta_measurement.put("hits", TableInfo.Column("hits", "INTEGER", true, 0, null, 1))
        _columnsManta_measurement.put("accuracy", TableInfo.Column("accuracy", "INTEGER", true, 0, null, 1))
        val _foreignKeysManta_measurement: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are the referenced table, ON DELETE, ON UPDATE, the local columns and the
        // referenced columns; a database without this cascading key fails validation.
        _foreignKeysManta_measurement.add(TableInfo.ForeignKey("manta_cell", "CASCADE", "CASCADE", listOf("manta_id"), listOf("id")))
        val _indicesManta_measurement: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesManta_measurement.add(TableInfo.Index("index_manta_measurement_manta_id", false, listOf("manta_id"), listOf("ASC")))
        val _infoManta_measurement: TableInfo = TableInfo("manta_measurement", _columnsManta_measurement, _foreignKeysManta_measurement, _indicesManta_measurement)
        val _existingManta_measurement: TableInfo = TableInfo.read(connection, "manta_measurement")
        if (!_infoManta_measurement.equals(_existingManta_measurement)) {
          return RoomOpenDelegate.ValidationResult(false, "manta_measurement(cz.lorrolin.kotlin.manta.db.MeasurementE).\n" +
                  " Expected:\n" + _infoManta_measurement + "\n" +
                  " Found:\n" + _existingManta_measurement)
        }
        val _columnsManta_pass: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Key positions 1, 2 and 3 make (nb, mcc, mnc) the composite primary key, so the same
        // triple cannot be stored twice.
        _columnsManta_pass.put("nb", TableInfo.Column("nb", "INTEGER", true, 1, null, 1))
        _columnsManta_pass.put("mcc", TableInfo.Column("mcc", "INTEGER", true, 2, null, 1))
        _columnsManta_pass.put("mnc", TableInfo.Column("mnc", "INTEGER", true, 3, null, 1))
        val _foreignKeysManta_pass: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesManta_pass: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoManta_pass: TableInfo = TableInfo("manta_pass", _columnsManta_pass, _foreignKeysManta_pass, _indicesManta_pass)
        val _existingManta_pass: TableInfo = TableInfo.read(connection, "manta_pass")
        if (!_infoManta_pass.equals(_existingManta_pass)) {
          return RoomOpenDelegate.ValidationResult(false, "manta_pass(cz.lorrolin.kotlin.manta.db.MantaPassE).\n" +
                  " Expected:\n" + _infoManta_pass + "\n" +
                  " Found:\n" + _existingManta_pass)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow tables or views, so only these three table names are watched for
    // changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "manta_cell","manta_measurement","manta_pass")
  }

  public override fun clearAllTables() {
    // true tells Room the schema has foreign keys, since manta_measurement references manta_cell,
    // so it handles constraint checks while emptying all three tables.
    super.performClear(true, "manta_cell","manta_measurement","manta_pass")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CellDao::class, CellDaoImpl.getTypeConverters())
    // PassDao's converters come from MantaPassDaoImpl, matching the object passDao() returns.
    _typeConvertersMap.put(PassDao::class, MantaPassDaoImpl.getTypeConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are needed, and createAutoMigrations returns an empty list, so a
   * version change depends only on migrations supplied elsewhere.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Forces the lazy on first use; repeated calls share one DAO.
   */
  override fun cellDao(): CellDao = _cellDao.value

  override fun passDao(): PassDao = _measurementDao.value
}
