/*
 * Room database implementation over two tables, manta_cell and manta_measurement, where each
 * measurement row is keyed by a cell id and cascades from it. getMantaDao lazily creates one
 * MantaCellDao_Impl shared by all callers. j builds the open helper whose callback creates the
 * schema, drops it, turns foreign keys on when a connection opens and checks that the tables found
 * match the expected columns, indexes and foreign key. f empties both tables inside one
 * transaction, then checkpoints the WAL and may vacuum the file.
 */
package cz.lorrolin.kotlin.manta.db;

import androidx.annotation.O;
import androidx.room.C0_2;
import androidx.room.F0;
import androidx.room.L;
import androidx.room.n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MantaDb_Impl extends MantaDb {

    /**
     * Written only under the lock in getMantaDao; volatile so a thread on the unlocked fast path
     * sees a fully built DAO rather than a stale null.
     */
    private volatile MantaDao _mantaDao;

    @Override
    public MantaDao getMantaDao() {
        MantaDao mantaDao;
        // Unlocked fast path; the null check is repeated inside synchronized so two racing threads
        // still create only one DAO.
        if (this._mantaDao != null) {
            return this._mantaDao;
        }
        synchronized (this) {
            if (this._mantaDao == null) {
                this._mantaDao = new MantaCellDao_Impl(this);
            }
            mantaDao = this._mantaDao;
        }
        return mantaDao;
    }

    @Override
    public void f() {
        super.c();
        final f0.e database = super.s().F1();
        try {
            super.e();
            database.g0("PRAGMA defer_foreign_keys = TRUE");
            database.g0("DELETE FROM `manta_cell`");
            database.g0("DELETE FROM `manta_measurement`");
            super.Q();
        } finally {
            super.k();
            database.J1("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.z2()) {
                database.g0("VACUUM");
            }
        }
    }

    @Override
    @O
    protected L i() {
        final HashMap<String, String> hashMap = new HashMap<>(0);
        final HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new L(this, hashMap, hashMap2, new String[]{"manta_cell", "manta_measurement"});
    }

    @Override
    @O
    protected f0.f j(@O final n config) {
        final F0 openHelper = new F0(config, new F0.b_2(1) {

            // CREATE TABLE and CREATE INDEX use IF NOT EXISTS, so the statements run without error
            // on an existing schema. manta_measurement's primary key manta_id is also a foreign
            // key to manta_cell.id with ON UPDATE and ON DELETE CASCADE, so removing a cell
            // removes its measurement.
            @Override
            public void a(@O final f0.e db) {
                db.g0("CREATE TABLE IF NOT EXISTS `manta_cell` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `nb` INTEGER NOT NULL, `mcc` INTEGER NOT NULL, `mnc` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `lat_bucket` INTEGER NOT NULL, `lon_bucket` INTEGER NOT NULL)");
                db.g0("CREATE INDEX IF NOT EXISTS `index_manta_cell_nb_mnc_mcc` ON `manta_cell` (`nb`, `mnc`, `mcc`)");
                db.g0("CREATE INDEX IF NOT EXISTS `index_manta_cell_lat_bucket_lon_bucket` ON `manta_cell` (`lat_bucket`, `lon_bucket`)");
                db.g0("CREATE TABLE IF NOT EXISTS `manta_measurement` (`manta_id` INTEGER NOT NULL, `ta` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, PRIMARY KEY(`manta_id`), FOREIGN KEY(`manta_id`) REFERENCES `manta_cell`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                db.g0("CREATE INDEX IF NOT EXISTS `index_manta_measurement_manta_id` ON `manta_measurement` (`manta_id`)");
                db.g0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the identity hash into a fixed row of room_master_table; the same string
                // is passed to F0 below, so the two must change together.
                db.g0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57c33169923f9eb7c313cc019963e4b5')");
            }

            // Drops both tables, then forwards db to each entry of h through b; when h is null the
            // forwarding loop is skipped.
            @Override
            public void b(@O final f0.e db) {
                db.g0("DROP TABLE IF EXISTS `manta_cell`");
                db.g0("DROP TABLE IF EXISTS `manta_measurement`");
                List list = MantaDb_Impl.this.h;
                if (list != null) {
                    for (C0_2.b_2 callback : (List<C0_2.b_2>) list) {
                        callback.b(db);
                    }
                }
            }

            public void c(@O final f0.e db) {
                List list = MantaDb_Impl.this.h;
                if (list != null) {
                    for (C0_2.b_2 callback : (List<C0_2.b_2>) list) {
                        callback.a(db);
                    }
                }
            }

            public void d(@O final f0.e db) {
                MantaDb_Impl.this.a = db;
                db.g0("PRAGMA foreign_keys = ON");
                MantaDb_Impl.this.D(db);
                List list = MantaDb_Impl.this.h;
                if (list != null) {
                    for (C0_2.b_2 callback : (List<C0_2.b_2>) list) {
                        callback.c(db);
                    }
                }
            }

            public void e(@O final f0.e db) {
            }

            public void f(@O final f0.e db) {
                androidx.room.util.b_2.b(db);
            }

            // Checks manta_cell before manta_measurement and returns a failed F0.c with an
            // Expected/Found message as soon as one table differs; F0.c(true, null) comes back
            // only when both match.
            @O
            public F0.c g(@O final f0.e db) {
                final HashMap<String, androidx.room.util.g.a> hashMap = new HashMap<>(8);
                // These column, index and key entries mirror the CREATE statements in a, so
                // editing one side without the other makes the equals checks below fail.
                final androidx.room.util.g.a idColumn = new androidx.room.util.g.a("id", "INTEGER", false, 1, null, 1);
                hashMap.put("id", idColumn);
                final androidx.room.util.g.a nbColumn = new androidx.room.util.g.a("nb", "INTEGER", true, 0, null, 1);
                hashMap.put("nb", nbColumn);
                final androidx.room.util.g.a mccColumn = new androidx.room.util.g.a("mcc", "INTEGER", true, 0, null, 1);
                hashMap.put("mcc", mccColumn);
                final androidx.room.util.g.a mncColumn = new androidx.room.util.g.a("mnc", "INTEGER", true, 0, null, 1);
                hashMap.put("mnc", mncColumn);
                final androidx.room.util.g.a latColumn = new androidx.room.util.g.a("lat", "REAL", true, 0, null, 1);
                hashMap.put("lat", latColumn);
                final androidx.room.util.g.a lonColumn = new androidx.room.util.g.a("lon", "REAL", true, 0, null, 1);
                hashMap.put("lon", lonColumn);
                final androidx.room.util.g.a latBucketColumn = new androidx.room.util.g.a("lat_bucket", "INTEGER", true, 0, null, 1);
                hashMap.put("lat_bucket", latBucketColumn);
                final androidx.room.util.g.a lonBucketColumn = new androidx.room.util.g.a("lon_bucket", "INTEGER", true, 0, null, 1);
                hashMap.put("lon_bucket", lonBucketColumn);
                // manta_cell declares no foreign keys, so hashSet stays empty while hashSet2 holds
                // its two indexes.
                final HashSet hashSet = new HashSet(0);
                final HashSet hashSet2 = new HashSet(2);
                final androidx.room.util.g.f nbMncMccIndex = new androidx.room.util.g.f("index_manta_cell_nb_mnc_mcc", false, Arrays.asList("nb", "mnc", "mcc"), Arrays.asList("ASC", "ASC", "ASC"));
                hashSet2.add(nbMncMccIndex);
                final androidx.room.util.g.f bucketIndex = new androidx.room.util.g.f("index_manta_cell_lat_bucket_lon_bucket", false, Arrays.asList("lat_bucket", "lon_bucket"), Arrays.asList("ASC", "ASC"));
                hashSet2.add(bucketIndex);
                final androidx.room.util.g expectedCell = new androidx.room.util.g("manta_cell", hashMap, hashSet, hashSet2);
                final androidx.room.util.g existingCell = androidx.room.util.g.a(db, "manta_cell");
                if (!expectedCell.equals(existingCell)) {
                    return new F0.c(false, "manta_cell(cz.lorrolin.kotlin.manta.db.MantaE).\n Expected:\n" + expectedCell + "\n Found:\n" + existingCell);
                }
                final HashMap<String, androidx.room.util.g.a> hashMap2 = new HashMap<>(4);
                final androidx.room.util.g.a mantaIdColumn = new androidx.room.util.g.a("manta_id", "INTEGER", true, 1, null, 1);
                hashMap2.put("manta_id", mantaIdColumn);
                final androidx.room.util.g.a taColumn = new androidx.room.util.g.a("ta", "INTEGER", true, 0, null, 1);
                hashMap2.put("ta", taColumn);
                final androidx.room.util.g.a hitsColumn = new androidx.room.util.g.a("hits", "INTEGER", true, 0, null, 1);
                hashMap2.put("hits", hitsColumn);
                final androidx.room.util.g.a accuracyColumn = new androidx.room.util.g.a("accuracy", "INTEGER", true, 0, null, 1);
                hashMap2.put("accuracy", accuracyColumn);
                final HashSet hashSet3 = new HashSet(1);
                // Matches the FOREIGN KEY clause in a: manta_id references manta_cell.id with
                // CASCADE for both update and delete.
                final androidx.room.util.g.d cellForeignKey = new androidx.room.util.g.d("manta_cell", "CASCADE", "CASCADE", Arrays.asList("manta_id"), Arrays.asList("id"));
                hashSet3.add(cellForeignKey);
                HashSet hashSet4 = new HashSet(1);
                final androidx.room.util.g.f mantaIdIndex = new androidx.room.util.g.f("index_manta_measurement_manta_id", false, Arrays.asList("manta_id"), Arrays.asList("ASC"));
                hashSet4.add(mantaIdIndex);
                final androidx.room.util.g expectedMeasurement = new androidx.room.util.g("manta_measurement", hashMap2, hashSet3, hashSet4);
                final androidx.room.util.g existingMeasurement = androidx.room.util.g.a(db, "manta_measurement");
                if (!expectedMeasurement.equals(existingMeasurement)) {
                    return new F0.c(false, "manta_measurement(cz.lorrolin.kotlin.manta.db.MeasurementE).\n Expected:\n" + expectedMeasurement + "\n Found:\n" + existingMeasurement);
                }
                return new F0.c(true, null);
            }
        }, "57c33169923f9eb7c313cc019963e4b5", "9092f01d0819dfce54b2da9ba5ca4067");
        final f0.f.b_2 builder = f0.f.b_2.a(config.a).d(config.b).c(openHelper).b();
        return config.c.a(builder);
    }

    /**
     * Returns a new empty list, and u returns an empty set, so this database supplies no automatic
     * migrations or specs.
     */
    @Override
    @O
    public List<androidx.room.migration.c> m(@O final Map<Class<? extends androidx.room.migration.b_2>, androidx.room.migration.b_2> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    @O
    public Set<Class<? extends androidx.room.migration.b_2>> u() {
        return new HashSet<>();
    }

    /**
     * Keys MantaDao to the converters MantaCellDao_Impl reports, the same class getMantaDao
     * instantiates.
     */
    @Override
    @O
    protected Map<Class<?>, List<Class<?>>> v() {
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(MantaDao.class, MantaCellDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
