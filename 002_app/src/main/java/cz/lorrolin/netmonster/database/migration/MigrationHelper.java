/*
 * Reads cell rows out of a legacy SQLite database and hands them to CursorConverter, which turns
 * them into ContentValues or Cell objects. Rows are split by the Type column: '1' for logged cells
 * and '2' for imported ones. Each array-returning method first counts its rows to size the result.
 * The helper never creates or upgrades the schema, so it relies on the legacy table already
 * existing. After reading, purgeDatabase deletes every row and closes the connection.
 */
package cz.lorrolin.netmonster.database.migration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.model.Cell;

import java.util.ArrayList;

/**
 * Migrates old data from the legacy database
 */
public class MigrationHelper extends SQLiteOpenHelper {

    public MigrationHelper(Context context) {
        // Opens the legacy file under version 1001. With onCreate and onUpgrade empty, no table is
        // ever created here, so the queries below need the legacy table to be present already.
        super(context, "torch_main_database", null, 1001);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * @return Number of all already caught cells (type 1) in database
     */
    public int getAllLoggedCellsCount() {
        // Type is compared as the text '1'. COUNT(*) always yields exactly one row, so moveToFirst
        // followed by reading column 0 is enough.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM cz_lorrolin_netmonster_network_CellDB WHERE Type='1'", null);
        cursor.moveToFirst();
        int contactCount = cursor.getInt(0);
        cursor.close();

        return contactCount;
    }

    /**
     * @return Number of imported cells (type 2)
     */
    public int getAllImportedCellsCount() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM cz_lorrolin_netmonster_network_CellDB WHERE Type='2'", null);
        cursor.moveToFirst();
        int contactCount = cursor.getInt(0);
        cursor.close();

        return contactCount;
    }

    /**
     * Responsible for converting database rows to content values
     *
     * @return All content values of given rows in DB
     */
    public ContentValues[] getAllLoggedContentValues() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM cz_lorrolin_netmonster_network_CellDB WHERE Type='1'", null);

        // The array length comes from a separate COUNT query with the same Type filter, so each
        // matching row fills one slot in cursor order.
        ContentValues[] contentValues = new ContentValues[getAllLoggedCellsCount()];
        int counter = 0;

        if (cursor != null) {
            while (cursor.moveToNext()) {
                contentValues[counter++] = CursorConverter.getMigrationContentValues(cursor);
            }

            cursor.close();
        }

        return contentValues;
    }

    /**
     * Responsible for converting database rows to content values
     *
     * @return All content values of given rows in DB
     */
    public ContentValues[] getAllImportedContentValues() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM cz_lorrolin_netmonster_network_CellDB WHERE Type='2'", null);

        ContentValues[] contentValues = new ContentValues[getAllImportedCellsCount()];
        int counter = 0;

        // Any exception while converting a row discards the partial result. The cursor is closed
        // and an empty array is returned instead.
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    contentValues[counter++] = CursorConverter.getMigrationContentValuesImported(cursor);
                }

                cursor.close();
            }
        } catch (Exception e) {
            if (cursor != null)
                cursor.close();
            contentValues = new ContentValues[0];
        }

        return contentValues;
    }

    /**
     * @return Converts database cells to list of cell objects
     */
    public ArrayList<Cell> getAllLoggedCells() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM cz_lorrolin_netmonster_network_CellDB WHERE Type='1'", null);

        ArrayList<Cell> cells = new ArrayList<>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                cells.add(CursorConverter.getMigrationCell(cursor));
            }

            cursor.close();
        }

        return cells;
    }

    @Override
    public void close() {
        if (getReadableDatabase().isOpen())
            getReadableDatabase().close();
    }

    public void purgeDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes rows of every Type, not only the ones read by the methods above, and then closes
        // the writable handle. Exceptions from the following close() call are swallowed, so that
        // step never throws out of purgeDatabase.
        db.execSQL("DELETE FROM cz_lorrolin_netmonster_network_CellDB");
        db.close();

        try {
            close();
        } catch (Exception e) {
            // Ignore
        }
    }

}
