/*
 * Sets up the SQLite storage for two tables keyed by cell identity, geo_cache and triangulation,
 * and hands out their DAOs. j wraps an anonymous callback in b3_2 and passes it through config to
 * build the open helper; the callback creates, drops and checks the schema. The check in g
 * compares each live table with a hand-built description of the same columns and indices as the
 * CREATE statements, so the two must be edited together. f empties both tables, and the DAO
 * getters each build one shared instance on first use.
 */
package cz.lorrolin.netmonster.geo.db;

import androidx.room.b3_2;
import androidx.room.k1_2;
import androidx.room.o0_2;
import androidx.room.util.h_2;
import cz.lorrolin.netmonster.geo.db.dao.GeoCacheDao;
import cz.lorrolin.netmonster.geo.db.dao.GeoCacheDao_Impl;
import cz.lorrolin.netmonster.geo.db.dao.TriangulationDao;
import cz.lorrolin.netmonster.geo.db.dao.TriangulationDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GeoDatabase_Impl extends GeoDatabase {
  /**
   * Volatile so the unlocked null check in getGeoCacheDao sees a fully built instance written by
   * another thread.
   */
  private volatile GeoCacheDao _geoCacheDao;

  private volatile TriangulationDao _triangulationDao;

  @Override
  protected androidx.sqlite.db.f_2 j(o0_2 config) {
    // The anonymous callback's a creates the schema, b drops it, c, d and f run on open, and g
    // validates an existing database.
    final b3_2 _openCallback = new b3_2(config, new b3_2.a_2(2) {
      @Override
      public void a(final androidx.sqlite.db.e_2 db) {
        db.C1("CREATE TABLE IF NOT EXISTS `geo_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updated_at` INTEGER NOT NULL, `cell_technology` INTEGER NOT NULL, `cell_mcc` TEXT NOT NULL, `cell_mnc` TEXT NOT NULL, `cell_cid` INTEGER NOT NULL, `location_latitude` REAL NOT NULL, `location_longitude` REAL NOT NULL, `location_accuracy` REAL NOT NULL)");
        // This unique index allows at most one geo_cache row per (mcc, mnc, cid, technology)
        // combination; triangulation has no such index, so it can hold many rows for the same
        // cell.
        db.C1("CREATE UNIQUE INDEX IF NOT EXISTS `index_geo_cache_cell_mcc_cell_mnc_cell_cid_cell_technology` ON `geo_cache` (`cell_mcc`, `cell_mnc`, `cell_cid`, `cell_technology`)");
        db.C1("CREATE TABLE IF NOT EXISTS `triangulation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updated_at` INTEGER NOT NULL, `angle` REAL, `cell_technology` INTEGER NOT NULL, `cell_mcc` TEXT NOT NULL, `cell_mnc` TEXT NOT NULL, `cell_cid` INTEGER NOT NULL, `result_latitude` REAL NOT NULL, `result_longitude` REAL NOT NULL, `result_accuracy` REAL NOT NULL, `user_latitude` REAL, `user_longitude` REAL, `user_accuracy` REAL)");
        db.C1("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the same identity string that is passed to b3_2 below, so a freshly
        // created database holds the value the helper is given.
        db.C1("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dac1cc83e14f8140f648b7ec3c864237')");
      }

      @Override
      public void b(final androidx.sqlite.db.e_2 db) {
        // Both tables are dropped before each entry of h, if the list is set, gets b(db).
        db.C1("DROP TABLE IF EXISTS `geo_cache`");
        db.C1("DROP TABLE IF EXISTS `triangulation`");
        if (GeoDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GeoDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GeoDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(final androidx.sqlite.db.e_2 db) {
        if (GeoDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GeoDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GeoDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final androidx.sqlite.db.e_2 db) {
        // db is stored in field a before A(db) and the h callbacks run, so code they reach can
        // already find it.
        GeoDatabase_Impl.this.a = db;
        GeoDatabase_Impl.this.A(db);
        if (GeoDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = GeoDatabase_Impl.this.h.size(); _i < _size; _i++) {
            GeoDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(final androidx.sqlite.db.e_2 db) {
      }

      @Override
      public void f(final androidx.sqlite.db.e_2 db) {
        androidx.room.util.c_2.b(db);
      }

      @Override
      protected b3_2.b_2 g(final androidx.sqlite.db.e_2 db) {
        // Capacity 9 matches the nine geo_cache columns. In each a_2 the boolean mirrors NOT NULL
        // in the CREATE statement, and the 1 in fourth place marks id, the only primary-key
        // column.
        final HashMap<String, h_2.a_2> _columnsGeoCache = new HashMap<String, h_2.a_2>(9);
        _columnsGeoCache.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsGeoCache.put("updated_at", new h_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        _columnsGeoCache.put("cell_technology", new h_2.a_2("cell_technology", "INTEGER", true, 0, null, 1));
        _columnsGeoCache.put("cell_mcc", new h_2.a_2("cell_mcc", "TEXT", true, 0, null, 1));
        _columnsGeoCache.put("cell_mnc", new h_2.a_2("cell_mnc", "TEXT", true, 0, null, 1));
        _columnsGeoCache.put("cell_cid", new h_2.a_2("cell_cid", "INTEGER", true, 0, null, 1));
        _columnsGeoCache.put("location_latitude", new h_2.a_2("location_latitude", "REAL", true, 0, null, 1));
        _columnsGeoCache.put("location_longitude", new h_2.a_2("location_longitude", "REAL", true, 0, null, 1));
        _columnsGeoCache.put("location_accuracy", new h_2.a_2("location_accuracy", "REAL", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysGeoCache = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesGeoCache = new HashSet<h_2.d_2>(1);
        // This must equal the unique index created above: same name, uniqueness, column order and
        // ascending sort. Otherwise the equals check below fails.
        _indicesGeoCache.add(new h_2.d_2("index_geo_cache_cell_mcc_cell_mnc_cell_cid_cell_technology", true, Arrays.asList("cell_mcc", "cell_mnc", "cell_cid", "cell_technology"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final h_2 _infoGeoCache = new h_2("geo_cache", _columnsGeoCache, _foreignKeysGeoCache, _indicesGeoCache);
        // h_2.a reads how the table actually exists in db, and equals compares it with the
        // expected description built above.
        final h_2 _existingGeoCache = h_2.a(db, "geo_cache");
        if (!_infoGeoCache.equals(_existingGeoCache)) {
          // geo_cache is checked first, so a mismatch here returns before triangulation is
          // examined. The message holds both the expected and the found descriptions.
          return new b3_2.b_2(false, "geo_cache(cz.lorrolin.netmonster.geo.db.entity.GeoEntity).\n" + " Expected:\n" + _infoGeoCache + "\n" + " Found:\n" + _existingGeoCache);
        }
        final HashMap<String, h_2.a_2> _columnsTriangulation = new HashMap<String, h_2.a_2>(13);
        _columnsTriangulation.put("id", new h_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTriangulation.put("updated_at", new h_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
        // angle and the three user_ columns are the only ones passed false, matching the columns
        // left nullable in the triangulation CREATE statement.
        _columnsTriangulation.put("angle", new h_2.a_2("angle", "REAL", false, 0, null, 1));
        _columnsTriangulation.put("cell_technology", new h_2.a_2("cell_technology", "INTEGER", true, 0, null, 1));
        _columnsTriangulation.put("cell_mcc", new h_2.a_2("cell_mcc", "TEXT", true, 0, null, 1));
        _columnsTriangulation.put("cell_mnc", new h_2.a_2("cell_mnc", "TEXT", true, 0, null, 1));
        _columnsTriangulation.put("cell_cid", new h_2.a_2("cell_cid", "INTEGER", true, 0, null, 1));
        _columnsTriangulation.put("result_latitude", new h_2.a_2("result_latitude", "REAL", true, 0, null, 1));
        _columnsTriangulation.put("result_longitude", new h_2.a_2("result_longitude", "REAL", true, 0, null, 1));
        _columnsTriangulation.put("result_accuracy", new h_2.a_2("result_accuracy", "REAL", true, 0, null, 1));
        _columnsTriangulation.put("user_latitude", new h_2.a_2("user_latitude", "REAL", false, 0, null, 1));
        _columnsTriangulation.put("user_longitude", new h_2.a_2("user_longitude", "REAL", false, 0, null, 1));
        _columnsTriangulation.put("user_accuracy", new h_2.a_2("user_accuracy", "REAL", false, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysTriangulation = new HashSet<h_2.b_2>(0);
        // No indices are expected here, so adding an index to the triangulation DDL alone would
        // make validation fail.
        final HashSet<h_2.d_2> _indicesTriangulation = new HashSet<h_2.d_2>(0);
        final h_2 _infoTriangulation = new h_2("triangulation", _columnsTriangulation, _foreignKeysTriangulation, _indicesTriangulation);
        final h_2 _existingTriangulation = h_2.a(db, "triangulation");
        if (!_infoTriangulation.equals(_existingTriangulation)) {
          return new b3_2.b_2(false, "triangulation(cz.lorrolin.netmonster.geo.db.entity.TriangulationEntity).\n" + " Expected:\n" + _infoTriangulation + "\n" + " Found:\n" + _existingTriangulation);
        }
        // Reached only when both tables match their descriptions.
        return new b3_2.b_2(true, null);
      }
    }, "dac1cc83e14f8140f648b7ec3c864237", "3118a75e9bf05c4d58b0c7632041d2f8");
    // The helper configuration takes config.b and config.c plus the callback above, and config.a
    // turns it into the helper returned to the caller.
    final androidx.sqlite.db.f_2.b_2 _sqliteConfig = androidx.sqlite.db.f_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final androidx.sqlite.db.f_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected k1_2 i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names are passed, with empty shadow-table and view maps, since this schema
    // defines neither.
    return new k1_2(this, _shadowTablesMap, _viewTables, "geo_cache","triangulation");
  }

  @Override
  public void f() {
    super.c();
    final androidx.sqlite.db.e_2 _db = super.p().C3();
    try {
      super.e();
      // Both deletes run between super.e() and super.K(); if either throws, K() is skipped but the
      // finally block still runs.
      _db.C1("DELETE FROM `geo_cache`");
      _db.C1("DELETE FROM `triangulation`");
      super.K();
    } finally {
      // The finally block runs whether or not the deletes succeed. It calls super.k() and then
      // forces a full WAL checkpoint, closing the returned cursor at once.
      super.k();
      _db.G3("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when L4() reports false; SQLite rejects VACUUM inside an open
      // transaction, so it comes after super.k().
      if (!_db.L4()) {
        _db.C1("VACUUM");
      }
    }
  }

  @Override
  public List<androidx.room.migration.c_2> l(
      @androidx.annotation.o0_2 final Map<Class<? extends androidx.room.migration.b_2>, androidx.room.migration.b_2> autoMigrationSpecs) {
    // An empty list: this database declares no automatic migrations.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.b_2>> r() {
    final HashSet<Class<? extends androidx.room.migration.b_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.b_2>>();
    // Always empty, consistent with the empty migration list returned by l.
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> s() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the converter classes that its generated implementation reports
    // needing.
    _typeConvertersMap.put(GeoCacheDao.class, GeoCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TriangulationDao.class, TriangulationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public GeoCacheDao getGeoCacheDao() {
    if (_geoCacheDao != null) {
      return _geoCacheDao;
    } else {
      // The second null check inside the lock stops two threads that both missed the fast path
      // from building two GeoCacheDao_Impl instances.
      synchronized(this) {
        if(_geoCacheDao == null) {
          _geoCacheDao = new GeoCacheDao_Impl(this);
        }
        return _geoCacheDao;
      }
    }
  }

  @Override
  public TriangulationDao getTriangulationDao() {
    if (_triangulationDao != null) {
      return _triangulationDao;
    } else {
      // This uses the same double-checked locking on this as getGeoCacheDao, so one
      // TriangulationDao_Impl is shared by all callers.
      synchronized(this) {
        if(_triangulationDao == null) {
          _triangulationDao = new TriangulationDao_Impl(this);
        }
        return _triangulationDao;
      }
    }
  }
}
