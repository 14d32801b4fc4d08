package cz.lorrolin.netmonster.database.write;

import android.content.ContentValues;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.RefreshRule;
import cz.lorrolin.netmonster.model.response.CellRegion;
import cz.lorrolin.netmonster.utils.CoreUtils;

/**
 * Generates values to save to DB
 *
 */
public class ContentValuesGenerator {

    /***
     * Generates values for local_cell_database with imported BTS
     * @param cell tower to export
     * @param imported matching tower to generate imported cell
     * @return values to export tower
     */
    public static ContentValues getCaughtCellBasedOnImported(@NonNull Cell cell, @Nullable Cell imported) {
        ContentValues values = getCaughtCell(cell);

        if (cell.getId() > 0) {
            values.put("_id", cell.getId());
        }
        if (imported != null) { // Based on imported
            values.put("caught_area", imported.getAreaCode());
            values.put("imported_code", imported.getCode());
            values.put("imported_frequency", imported.getFrequency());
            values.put("latitude", imported.getLatitude());
            values.put("longitude", imported.getLongitude());
            values.put("location", imported.getLocation());
        } else { // Default imported
            // Integer.MAX_VALUE fills all three imported columns when no imported tower matched.
            values.put("caught_area", Integer.MAX_VALUE);
            values.put("imported_code", Integer.MAX_VALUE);
            values.put("imported_frequency", Integer.MAX_VALUE);
        }

        // Runs after the imported block on purpose, so a cell with valid coordinates of its own
        // overrides the imported latitude and longitude, while the imported "location" stays.
        if (cell.hasValidCoordinates()) {
            values.put("latitude", cell.getLatitude());
            values.put("longitude", cell.getLongitude());
        }
        return values;
    }

    public static ContentValues getCaughtCell(@NonNull Cell cell) {
        ContentValues values = new ContentValues();

        // Ids of zero or below are left out of the row entirely.
        if (cell.getId() > 0) {
            values.put("_id", cell.getId());
        }

        values.put("hash", CoreUtils.generateDbHash(cell));
        // Stored as the enum ordinal, so reordering the technology constants changes the meaning
        // of rows already saved.
        values.put("technology", cell.getTechnology().ordinal());
        values.put("ci", cell.getCid());
        values.put("area", cell.getAreaCode());
        values.put("code", cell.getCode());
        values.put("mcc", cell.getNetworkCode().getMcc());
        values.put("mnc", cell.getNetworkCode().getMnc());
        values.put("frequency", cell.getFrequency());
        // Requires a non-null last-caught date; a null here throws a NullPointerException.
        values.put("date", cell.getLastCaught().getTime());
        return values;
    }

    /**
     * Generates db-row with location values of cell
     *
     * @param cell to update value of
     * @return row params to update
     */
    public static ContentValues getPossibleLocationCaughtCell(Cell cell) {
        ContentValues values = new ContentValues();
        values.put("latitude", cell.getLatitude());
        values.put("longitude", cell.getLongitude());
        values.put("location", cell.getLocation());
        values.put("accuracy", cell.getAccuracy());
        return values;
    }

    /**
     * Save if this Cell was already tested for geolocation
     *
     * @param cell to check
     * @return values with geolocation flag
     */
    public static ContentValues getGeolocationValues(Cell cell) {
        ContentValues values = new ContentValues();
        // The boolean flag is stored as 1 or 0.
        values.put("geolocation_attempted", cell.wasGeolocationAttempted() ? 1 : 0);
        return values;
    }

    /**
     * Exports SQLite values for cell that matches database locationLastCaught
     *
     * @param cell from local-cell-database
     * @return matching cell values
     */
    public static ContentValues getCaughtCellForImport(@NonNull Cell cell) {
        ContentValues values = new ContentValues();

        if (cell.getId() > 0) {
            values.put("_id", cell.getId());
        }

        values.put("hash", CoreUtils.generateDbHash(cell));
        values.put("technology", cell.getTechnology().ordinal());
        values.put("ci", cell.getCid());
        values.put("area", cell.getAreaCode());
        values.put("code", cell.getCode());
        values.put("mcc", cell.getNetworkCode().getMcc());
        values.put("mnc", cell.getNetworkCode().getMnc());
        values.put("frequency", cell.getFrequency());

        values.put("caught_area", cell.getImportedArea());
        values.put("imported_frequency", cell.getImportedFrequency());
        values.put("imported_code", cell.getImportedCode());

        values.put("latitude", cell.getLatitude());
        values.put("accuracy", cell.getAccuracy());
        values.put("longitude", cell.getLongitude());
        values.put("location", cell.getLocation());

        // Without a last-caught date the column is left out, so an update keeps the stored date
        // unchanged.
        if (cell.getLastCaught() != null) {
            values.put("date", cell.getLastCaught().getTime());
        }

        return values;
    }

    // Database of External Cells /////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static ContentValues getImportedCell(@NonNull Cell cell) {
        ContentValues values = new ContentValues();

        // Rows for external cells carry no _id and no date.
        values.put("hash", CoreUtils.generateDbHash(cell));
        values.put("technology", cell.getTechnology().ordinal());
        values.put("ci", cell.getCid());
        values.put("area", cell.getAreaCode());
        values.put("code", cell.getCode());
        values.put("mcc", cell.getNetworkCode().getMcc());
        values.put("mnc", cell.getNetworkCode().getMnc());
        values.put("frequency", cell.getFrequency());
        values.put("longitude", cell.getLongitude());
        values.put("latitude", cell.getLatitude());
        values.put("location", cell.getLocation());
        return values;
    }

    /**
     * Converts RefreshRule into values to store in DB
     *
     * @param rule to save
     * @return values
     */
    public static ContentValues getRefreshRule(@NonNull RefreshRule rule) {
        ContentValues values = new ContentValues();
        // Every save of a rule resets "updated" to 0.
        values.put("updated", 0);
        values.put("mcc", rule.getOperator().getMcc());
        values.put("mnc", rule.getOperator().getMnc());
        // Stored as the enum ordinal, so the order of frequency constants must not change.
        values.put("frequency", rule.getFrequency().ordinal());
        values.put("source", rule.getSource());
        values.put("source_url", rule.getSourceUrl());
        values.put("update_url", rule.getUpdateUrl());
        return values;
    }

    /**
     * Converts CellRegion into values to store in DB
     *
     * @param parentId id of parent refresh rule
     * @param region to save
     * @return values
     */
    public static ContentValues getRefreshRuleRegion(int parentId, @NonNull CellRegion region) {
        ContentValues values = new ContentValues();
        values.put("parent_id", parentId);
        values.put("code", region.getCode());
        values.put("name", region.getName());
        return values;
    }

    /**
     * Update values for import-to-caught-tower match
     *
     * @param cell with values to update
     * @return values
     */
    public static ContentValues getShareFix(Cell cell) {
        ContentValues values = new ContentValues();
        // The cell's own area, code and frequency are written into the imported columns.
        values.put("caught_area", cell.getAreaCode());
        values.put("imported_code", cell.getCode());
        values.put("imported_frequency", cell.getFrequency());
        return values;
    }

    /**
     * Marks a caught row as deleted; the log's queries leave such rows out
     *
     * @return values that flag the row in to_delete
     */
    public static ContentValues getDeletion() {
        ContentValues values = new ContentValues();
        values.put("to_delete", 1);
        return values;
    }
}
