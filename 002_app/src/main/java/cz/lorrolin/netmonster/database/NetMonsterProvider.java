/*
 * Serves the app's SQLite database through ProviGen, with one table per listed contract class.
 * openHelper builds the SQLiteOpenHelper that creates or upgrades the schema, and also keeps it in
 * a field, because query uses it directly to run index statements; those two query branches
 * therefore need openHelper to have run first. Before any URI reaches ProviGen, tables rewrites
 * the older authority to the contracts' one. Insert and update also remove the batch marker key
 * from the values before writing.
 */
package cz.lorrolin.netmonster.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.tjeannin.provigen.ProviGenProvider;
import com.tjeannin.provigen.helper.TableBuilder;
import com.tjeannin.provigen.helper.TableUpdater;

import db.table.NsaNrCellTable;

import cell.provider.CaughtCellContract;
import cell.provider.ImportedCellContract;
import cell.provider.RefreshRuleContract;
import cell.provider.RefreshRuleRegionContract;

public class NetMonsterProvider extends ProviGenProvider {

    /**
     * Every class here gets a table in onCreate and is checked for missing columns on each
     * upgrade, so a new contract belongs in this array.
     */
    public static Class[] CONTRACT_CLASSES = new Class[]{
            ImportedCellContract.class,
            CaughtCellContract.class,
            RefreshRuleContract.class,
            RefreshRuleRegionContract.class,
            NsaNrCellTable.class
    };

    /**
     * On install the helper compares this with the stored version, and a higher value here makes
     * it call onUpgrade. Any schema step added for a new number needs a matching oldVersion check
     * below.
     */
    public static final int DATABASE_VERSION = 14;
    public static final String DATABASE_NAME = "Netmonster";

    /**
     * Set only by openHelper; query relies on it for its index commands.
     */
    private SQLiteOpenHelper helper;

    public static Class[] getContracts() {
        return CONTRACT_CLASSES;
    }

    @Override
    public Class[] contractClasses() {
        return getContracts();
    }

    @Override
    public SQLiteOpenHelper openHelper(Context context) {
        // Opens the named database with the default cursor factory. The same helper object is
        // returned to ProviGen and saved for query.
        return helper = new SQLiteOpenHelper(getContext(), DATABASE_NAME, null, DATABASE_VERSION) {

            @Override
            public void onCreate(SQLiteDatabase db) {
                // A fresh database gets every contract's table here. onUpgrade runs only when the
                // stored version is lower than DATABASE_VERSION.
                for (Class contractClass : getContracts()) {
                    new TableBuilder(contractClass)
                            .createTable(db);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // The steps add up rather than exclude each other: a database at version 3 runs
                // all three blocks, one at version 12 runs only the index step, one at 14 runs
                // none.
                if (oldVersion < 4) {
                    new TableBuilder(RefreshRuleRegionContract.class)
                            .createTable(db);
                }
                if (oldVersion < 11) {
                    new TableBuilder(NsaNrCellTable.class)
                            .createTable(db);
                }
                if (oldVersion < 14) {
                    // A partial index over the caught table by date, newest first, covering only
                    // rows not flagged for deletion. IF NOT EXISTS lets the statement run again
                    // without error.
                    db.execSQL("CREATE INDEX IF NOT EXISTS log_index ON caught (date DESC) WHERE (to_delete IS NULL OR to_delete == 0)");
                }


                // After the steps tied to versions, every contract table gains any column its
                // class declares but the table lacks, so a plain new column needs no step of its
                // own.
                if (newVersion > oldVersion) {
                    for (Class contractClass : NetMonsterProvider.getContracts()) {
                        TableUpdater.addMissingColumns(db, contractClass);
                    }
                }
            }
        };
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // These two URIs are commands, not reads. They create or drop the import index on the
        // imported table's mcc, mnc and ci columns, and the caller gets null instead of a cursor.
        if (uri.equals(ImportedCellContract.createIndexesUri)) {
            helper.getWritableDatabase().execSQL("CREATE INDEX IF NOT EXISTS import_index_main ON imported (mcc, mnc, ci)");
        } else if (uri.equals(ImportedCellContract.dropIndexesUri)) {
            helper.getWritableDatabase().execSQL("DROP INDEX IF EXISTS import_index_main");
        } else {
            // All other URIs have their authority mapped and go to ProviGen's query.
            return super.query(tables(uri), projection, selection, selectionArgs, sortOrder);
        }

        return null;

    }

    /**
     * Batch operations tag their values with this key (updateEntries, insertOrUpdate); it names no
     * column, so it is taken out before the row is written.
     */
    private static final String BATCH_MARKER = "___internal_disable_notification";

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // remove does nothing when the key is absent, so plain inserts pass through unchanged.
        values.remove(BATCH_MARKER);
        return super.insert(tables(uri), values);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        values.remove(BATCH_MARKER);
        return super.update(tables(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Delete has no values to clean, so only the URI is mapped.
        return super.delete(tables(uri), selection, selectionArgs);
    }

    /**
     * The older contracts (database.CaughtCell, ImportedCell, RefreshRuleDb, RefreshRuleRegionDb)
     * name the same tables under the provider's second authority; ProviGen knows only the
     * contracts' own URIs.
     */
    private static Uri tables(Uri uri) {
        // A URI whose authority equals OLDER_AUTHORITY keeps its path and query and takes only the
        // authority of ImportedCellContract.contentUri. Any other URI is returned unchanged.
        return OLDER_AUTHORITY.equals(uri.getAuthority())
                ? uri.buildUpon().authority(ImportedCellContract.contentUri.getAuthority()).build() : uri;
    }

    /**
     * Compared with String.equals, so only an exact, case-sensitive match is rewritten.
     */
    private static final String OLDER_AUTHORITY = "cz.lorrolin.netmonster";
}
