/*
 * Declares the SQLite database behind the content provider and handles two extra URIs that manage
 * an index on imported cells. The TABLES array feeds both b() and the helper's onCreate, which
 * passes each listed class with the database to M1.a and its b method. onUpgrade runs
 * version-gated steps and then a per-table M1.b_2.a call. query serves the ImportedContract index
 * URIs itself and hands every other request to the superclass.
 */
package cz.lorrolin.netmonster.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import db.nsa.NsaNrCellContract;

/**
 * Provider used to create SQLite database because we use Provigen.
 */
public class NetMonsterProvider extends com.tjeannin.provigen.d {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade with the stored version as
     * oldVersion, so each change that needs migration gets its own oldVersion < N block there.
     */
    private static final int DATABASE_VERSION = 14;
    private static final String DATABASE_NAME = "Netmonster";

    private static Class[] TABLES = {
            ImportedContract.class,
            CaughtContract.class,
            RefreshRulesContract.class,
            RefreshRulesRegionContract.class,
            NsaNrCellContract.class
    };

    static Class[] getTables() {
        return TABLES;
    }

    @Override
    public Class[] b() {
        return TABLES;
    }

    @Override
    public SQLiteOpenHelper d(Context context) {
        return new SQLiteOpenHelper(getContext(), DATABASE_NAME, null, DATABASE_VERSION) {

            @Override
            public void onCreate(SQLiteDatabase db) {

                for (Class table : getTables()) {
                    new M1.a(table).b(db);
                }

            }

            // Each block depends only on the old version, so a jump runs every missed step in
            // order: upgrading from 10 to 14 skips the region table step, passes NsaNrCellContract
            // to M1.a, then creates log_index.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

                // Create new refresh rule region table
                if (oldVersion < 4) {
                    new M1.a(RefreshRulesRegionContract.class).b(db);
                }

                // Create new table for data from NSA NR trace
                if (oldVersion < 11) {
                    new M1.a(NsaNrCellContract.class).b(db);
                }

                // Create additional indexes on cell table
                if (oldVersion < 14) {
                    // Index for the log view
                    db.execSQL("CREATE INDEX IF NOT EXISTS log_index ON caught (date DESC) WHERE (to_delete IS NULL OR to_delete == 0)");
                }

                // No code should be added here, use version checks above
                if (newVersion > oldVersion) {
                    // This runs after the gated steps on every upgrade, once per class in TABLES,
                    // in array order.
                    for (Class table : getTables()) {
                        M1.b_2.a(db, table);
                    }
                }
            }
        };
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db;
        // Both index URIs return null instead of a cursor; IF NOT EXISTS and IF EXISTS make
        // repeated requests harmless.
        if (uri.equals(ImportedContract.CREATE_INDEXES_URI)) {
            db = O.getWritableDatabase();
            db.execSQL("CREATE INDEX IF NOT EXISTS import_index_main ON imported (mcc, mnc, ci)");
            return null;
        }
        if (uri.equals(ImportedContract.DROP_INDEXES_URI)) {
            db = O.getWritableDatabase();
            db.execSQL("DROP INDEX IF EXISTS import_index_main");
            return null;
        }

        return super.query(uri, projection, selection, selectionArgs, sortOrder);
    }
}
