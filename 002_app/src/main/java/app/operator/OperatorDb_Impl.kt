/*
 * Implements OperatorDb for Room. On first open it creates the operator and operator_override
 * tables plus Room's hash table. On each open it checks both tables column by column against the
 * expected layout and starts change tracking. It hands out one lazily built DAO, and version 1 has
 * no migrations, auto-migrations or type converters.
 */
package app.operator

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room implementation of OperatorDb, in the form Room's compiler writes: creates and checks the
 * two tables at version 1 and hands out the DAO.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class OperatorDb_Impl : OperatorDb() {

  /**
   * Built on the first operatorDao call and reused afterwards.
   */
  private val _operatorDao: Lazy<OperatorDao> = lazy {
    OperatorDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The same hash is passed as both current and legacy identity; the value stored in
    // room_master_table must match it for the file to be accepted.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `operator` (`operator_id` INTEGER NOT NULL, `operator_mcc` INTEGER NOT NULL, `operator_mnc` INTEGER NOT NULL, `operator_iso` TEXT NOT NULL, `operator_name` TEXT, `operator_short_name` TEXT, `operator_color` INTEGER, `operator_nr_gnb_length` INTEGER, PRIMARY KEY(`operator_id`))")
        // operator_override_id is the key that Operator's relation matches against operator_id, so
        // an override row shares its operator's id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `operator_override` (`operator_override_id` INTEGER NOT NULL, `operator_override_name` TEXT, `operator_override_short_name` TEXT, `operator_override_color` INTEGER, `operator_override_nr_gnb_length` INTEGER, PRIMARY KEY(`operator_override_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE keeps a single hash row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
      }

      // Leaves room_master_table in place; only the two entity tables are dropped.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `operator`")
        connection.execSQL("DROP TABLE IF EXISTS `operator_override`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Starts tracking changes to the two tables, so observed queries are told when their data
        // changes.
        internalInitInvalidationTracker(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before migrations; the schema has no FTS tables, so there are no sync triggers for
        // it to find.
        dropFtsSyncTriggers(connection)
      }

      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsOperator: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, not-null, primary key position, default and origin; only
        // the id column has position 1.
        _columnsOperator.put("operator_id", TableInfo.Column("operator_id", "INTEGER", true, 1, null, 1))
        _columnsOperator.put("operator_mcc", TableInfo.Column("operator_mcc", "INTEGER", true, 0, null, 1))
        _columnsOperator.put("operator_mnc", TableInfo.Column("operator_mnc", "INTEGER", true, 0, null, 1))
        _columnsOperator.put("operator_iso", TableInfo.Column("operator_iso", "TEXT", true, 0, null, 1))
        _columnsOperator.put("operator_name", TableInfo.Column("operator_name", "TEXT", false, 0, null, 1))
        _columnsOperator.put("operator_short_name", TableInfo.Column("operator_short_name", "TEXT", false, 0, null, 1))
        _columnsOperator.put("operator_color", TableInfo.Column("operator_color", "INTEGER", false, 0, null, 1))
        _columnsOperator.put("operator_nr_gnb_length", TableInfo.Column("operator_nr_gnb_length", "INTEGER", false, 0, null, 1))
        // Empty sets: no foreign keys or indices are expected.
        val _infoOperator = TableInfo("operator", _columnsOperator, mutableSetOf(), mutableSetOf())
        val _existingOperator: TableInfo = TableInfo.read(connection, "operator")
        // Any difference, such as a changed nullability, fails validation with both layouts in the
        // message, and Room does not open the database.
        if (_infoOperator != _existingOperator) {
          return RoomOpenDelegate.ValidationResult(false, "operator(entity.OperatorInfo).\n" +
                  " Expected:\n" + _infoOperator + "\n" +
                  " Found:\n" + _existingOperator)
        }
        val _columnsOverride: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOverride.put("operator_override_id", TableInfo.Column("operator_override_id", "INTEGER", true, 1, null, 1))
        _columnsOverride.put("operator_override_name", TableInfo.Column("operator_override_name", "TEXT", false, 0, null, 1))
        _columnsOverride.put("operator_override_short_name", TableInfo.Column("operator_override_short_name", "TEXT", false, 0, null, 1))
        _columnsOverride.put("operator_override_color", TableInfo.Column("operator_override_color", "INTEGER", false, 0, null, 1))
        _columnsOverride.put("operator_override_nr_gnb_length", TableInfo.Column("operator_override_nr_gnb_length", "INTEGER", false, 0, null, 1))
        val _infoOverride = TableInfo("operator_override", _columnsOverride, mutableSetOf(), mutableSetOf())
        val _existingOverride: TableInfo = TableInfo.read(connection, "operator_override")
        if (_infoOverride != _existingOverride) {
          return RoomOpenDelegate.ValidationResult(false, "operator_override(entity.OperatorOverride).\n" +
                  " Expected:\n" + _infoOverride + "\n" +
                  " Found:\n" + _existingOverride)
        }
        // Reached only when both tables match exactly.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables; the tracker watches only the two entity tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "operator", "operator_override")
  }

  public override fun clearAllTables() {
    // false means no foreign keys, so clearing needs no constraint handling.
    super.performClear(false, "operator", "operator_override")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(OperatorDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  override fun operatorDao(): OperatorDao = _operatorDao.value

  private companion object {
    /**
     * Written into room_master_table on creation and compared on later opens.
     */
    const val IDENTITY_HASH = "5c0b3f1e8a7d4e2f9b6a1c3d0e7f8a9b"
  }
}
