/*
 * Shared base for the cell import, erase and export helpers, giving them one main-thread handler
 * for listener callbacks and one background handler for long database work. Both handlers are
 * static and are created on the first construction of any subclass, so every instance queues its
 * work on the same "databaseThread". The lenient number parsers return Integer.MAX_VALUE on bad
 * input, and isCellValid treats that value as missing. The remaining methods are thin wrappers
 * around the app's ContentResolver for the imported-cell and caught-cell providers.
 */
package cz.lorrolin.netmonster.imports.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.ImportedCell;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.Technology;

/**
 * Common methods used across all sub-classes
 */
public class BaseDatabaseUtils {

    /**
     * Thread used to post results to UI
     */
    protected static Handler mUi;
    /**
     * Async thread put some bigger updates
     */
    protected static Handler mAsync;

    /**
     * Each handler is built only if still null, so later instances reuse the first ones and all
     * queued work of every subclass runs in posting order on one thread.
     */
    protected BaseDatabaseUtils() {
        if (mUi == null) {
            mUi = new Handler(Looper.getMainLooper());
        }

        if (mAsync == null) {
            // The thread is started before getLooper because HandlerThread.getLooper waits until
            // the running thread has prepared its looper.
            HandlerThread handlerThread = new HandlerThread("databaseThread");
            handlerThread.start();
            mAsync = new Handler(handlerThread.getLooper());
        }
    }


    /**
     * Rejects a cell whose cid, latitude or longitude still holds the MAX_VALUE sentinel from the
     * parse helpers, or whose technology is UNKNOWN; a latitude of 2147483647.0 from a failed
     * parseDouble compares equal to the promoted int and fails.
     */
    protected boolean isCellValid(Cell cell) {
        return cell.getCid() != Integer.MAX_VALUE &&
                cell.getLatitude() != Integer.MAX_VALUE &&
                cell.getLongitude() != Integer.MAX_VALUE &&
                cell.getTechnology() != Technology.UNKNOWN;
    }

    /**
     * Uses the same MAX_VALUE sentinel that isCellValid checks for.
     */
    protected int parseInt(String strInt) {
        return parseInt(strInt, Integer.MAX_VALUE);
    }

    /**
     * Any exception yields defValue, so null, empty, decimal or out-of-range text all fall back;
     * "42" gives 42, while "4.2" and "2147483648" give defValue.
     */
    protected int parseInt(String strInt, int defValue) {
        int result;

        try {
            result = Integer.valueOf(strInt);
        } catch (Exception e) {
            result = defValue;
        }

        return result;
    }


    /**
     * Failures, including a null argument, become Integer.MAX_VALUE as a double, the sentinel
     * isCellValid rejects for coordinates.
     */
    protected double parseDouble(String strDouble) {
        double result;
        try {
            result = Double.valueOf(strDouble);
        } catch (Exception e) {
            result = Integer.MAX_VALUE;
        }

        return result;
    }

    protected ContentResolver getContentResolver() {
        return App.getInstance().getContentResolver();
    }

    protected void insertCell(ContentValues content) {
        getContentResolver().insert(ImportedCell.CONTENT_URI,
                content);
    }

    /**
     * Returns the number of rows the provider reports as inserted.
     */
    protected int insertImportedCells(ContentValues[] cells) {
        return getContentResolver().bulkInsert(ImportedCell.CONTENT_URI, cells);
    }

    /**
     * ContentResolver has no bulk update, so the rows go through call() with the method name
     * "BULK_UPDATE" under the "_uri" and "_values" keys, which the provider must read by those
     * exact names; a missing "result" key counts as 0.
     */
    protected int updateLoggedCells(ContentValues[] cells) {
        Bundle extras = new Bundle();
        extras.putParcelable("_uri", CaughtCell.CONTENT_URI);
        extras.putParcelableArray("_values", cells);

        Bundle res = getContentResolver().call(CaughtCell.CONTENT_URI, "BULK_UPDATE", null, extras);
        return res.getInt("result", 0);
    }

    protected int deleteImportedCells(String condition, String[] args) {
        return getContentResolver().delete(ImportedCell.CONTENT_URI, condition, args);
    }

    /**
     * The row is chosen by the "_id" value inside content, so callers must put "_id" into the
     * values they pass.
     */
    protected void updateCell(ContentValues content) {
        getContentResolver().update(CaughtCell.CONTENT_URI,
                content,
                "_id= ?",
                new String[]{content.getAsString("_id")});
    }

    /**
     * Matches the "hash" column against id; the caller owns the returned cursor and must close it.
     */
    protected Cursor getCaughtCursor(long id) {
        return getContentResolver().query(CaughtCell.CONTENT_URI,
                null,
                "hash = ?",
                new String[]{String.valueOf(id)},
                null);
    }

    protected Cursor getAllCaughtCursor() {
        return getContentResolver().query(CaughtCell.CONTENT_URI,
                null,
                null,
                null,
                null);
    }


}
