/*
 * Turns the current row of a Cursor into model objects or ContentValues by reading columns by
 * name. The cell readers and refresh-rule readers use the lowercase column names of the current
 * tables, and the imported and caught readers build on top of getBaseCell. The migration methods
 * instead read the capitalised columns of the legacy table, map its numeric NetworkType to a
 * Technology and build rows for insertion, including a numeric hash. Each method reads only the
 * cursor's current position, so callers must move the cursor to a row first.
 */
package cz.lorrolin.netmonster.database.read;

import android.content.ContentValues;
import android.database.Cursor;

import cz.lorrolin.netmonster.core.MccMncHelper;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.RefreshFrequency;
import cz.lorrolin.netmonster.model.RefreshRule;
import cz.lorrolin.netmonster.model.RefreshRuleRegion;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.utils.CoreUtils;

import java.util.Date;

public class CursorConverter {

    /**
     * Technology is read as a string and resolved through Technology.fromValue. The operator is
     * rebuilt from the separate mcc and mnc integer columns.
     */
    public static Cell getBaseCell(Cursor cursor) {
        return new Cell()
                .setCid(getInt(cursor, "ci"))
                .setHash(getLong(cursor, "hash"))
                .setTechnology(getTechnology(cursor, "technology"))
                .setAreaCode(getInt(cursor, "area"))
                .setNetworkCode(MccMncHelper.parse(getInt(cursor, "mcc"), getInt(cursor, "mnc")))
                .setCode(getInt(cursor, "code"))
                .setFrequency(getInt(cursor, "frequency"))
                .setLatitude(getDouble(cursor, "latitude"))
                .setLongitude(getDouble(cursor, "longitude"))
                .setLocation(getString(cursor, "location"));
    }

    public static Cell getImportedCell(Cursor cursor) {
        return CursorConverter.getBaseCell(cursor)
                .setId(getLong(cursor, "_id"));
    }

    /**
     * Extends the base cell with the id and the caught-only columns. Any nonzero
     * geolocation_attempted value counts as true, and date holds epoch milliseconds.
     */
    public static Cell getCaughtCell(Cursor cursor) {
        return getBaseCell(cursor)
                .setId(getLong(cursor, "_id"))
                .setImportedArea(getInt(cursor, "caught_area"))
                .setImportedCode(getInt(cursor, "imported_code"))
                .setImportedFrequency(getInt(cursor, "imported_frequency"))
                .setGeolocationAttempted(getInt(cursor, "geolocation_attempted") != 0)
                .setLastCaught(getDate(cursor, "date"))
                .setAccuracy(getDouble(cursor, "accuracy"));
    }

    /**
     * The frequency column is an index into RefreshFrequency.values(), so a stored value outside
     * that range throws ArrayIndexOutOfBoundsException. The updated column holds epoch
     * milliseconds.
     */
    public static RefreshRule getRefreshRule(Cursor cursor) {
        return new RefreshRule()
                .setId(getInt(cursor, "_id"))
                .setSource(getString(cursor, "source"))
                .setSourceUrl(getString(cursor, "source_url"))
                .setFrequency(getRefreshFrequency(cursor, "frequency"))
                .setLastUpdated(getDate(cursor, "updated"))
                .setUpdateUrl(getString(cursor, "update_url"))
                .setOperator(MccMncHelper.parse(getInt(cursor, "mcc"), getInt(cursor, "mnc")));
    }

    public static RefreshRuleRegion getRefreshRuleRegion(Cursor cursor) {
        return new RefreshRuleRegion()
                .setCode(getString(cursor, "code"))
                .setName(getString(cursor, "name"));
    }

    public static int getCaughtId(Cursor c) {
        return getInt(c, "_id");
    }

    public static long getCaughtTimestamp(Cursor c) {
        return getLong(c, "date");
    }

    public static String getCaughtLocation(Cursor c) {
        return getString(c, "location");
    }

    public static Cell getMigrationCell(Cursor c) {
        Cell cell = new Cell();

        // Legacy NetworkType codes 2, 3 and 4 map to GSM, UMTS and LTE. Any other code leaves the
        // technology unset.
        switch (getInt(c, "NetworkType")) {
            case 2:
                cell.setTechnology(Technology.GSM);
                break;
            case 3:
                cell.setTechnology(Technology.UMTS);
                break;
            case 4:
                cell.setTechnology(Technology.LTE);
                break;
        }

        cell
                .setCid(getInt(c, "CID"))
                .setAreaCode(getInt(c, "LAC"))
                .setLatitude(getDouble(c, "lat"))
                .setLongitude(getDouble(c, "lon"))
                .setLastCaught(getDate(c, "Date"))
                .setCode(getInt(c, "Code"))
                .setLocation(getString(c, "Location"))
                .setNetworkCode(MccMncHelper.parse(getInt(c, "MCC"), getInt(c, "MNC")));

        return cell;
    }


    /**
     * Converts a legacy cell row to content values. For unknown network types
     * the technology is left unset and the hash is built from a zero cell id.
     */
    public static ContentValues getMigrationContentValues(Cursor c) {
        ContentValues cv = new ContentValues();

        int networkType = getInt(c, "NetworkType");
        int ci = 0;
        int cid = getInt(c, "CID");
        MccMnc mccMnc = MccMncHelper.parse(getInt(c, "MCC"), getInt(c, "MNC"));

        switch (networkType) {
            case 2:
                cv.put("technology", Technology.GSM.ordinal());

                ci = cid;
                break;
            // UMTS
            case 3:
                cv.put("technology", Technology.UMTS.ordinal());

                // For UMTS only, the cell id used in the hash is derived from the raw CID and the
                // operator via CoreUtils.get3GCI, then narrowed to int.
                ci = (int) CoreUtils.get3GCI(cid, mccMnc);
                break;
            case 4:
                cv.put("technology", Technology.LTE.ordinal());

                ci = cid;
                break;
        }


        // The stored ci column keeps the raw legacy CID; the derived ci only feeds the hash below.
        cv.put("ci", cid);
        cv.put("area", getInt(c, "LAC"));
        cv.put("code", getInt(c, "Code"));
        cv.put("mcc", mccMnc.getMcc());
        cv.put("mnc", mccMnc.getMnc());
        // Legacy rows carry no frequency, so Integer.MAX_VALUE is written here. The same value is
        // written to the three caught and imported columns further down.
        cv.put("frequency", Integer.MAX_VALUE);
        cv.put("date", getLong(c, "Date"));
        cv.put("latitude", getDouble(c, "lat"));
        cv.put("longitude", getDouble(c, "lon"));
        cv.put("location", getString(c, "Location"));

        cv.put("caught_area", Integer.MAX_VALUE);
        cv.put("imported_code", Integer.MAX_VALUE);
        cv.put("imported_frequency", Integer.MAX_VALUE);

        // The hash is the operator's getOriginal() text followed by ci in decimal, parsed as a
        // long. For example, "23001" with ci 12345 gives 2300112345. A negative ci, which puts a
        // minus sign mid-string, or a result beyond the long range fails to parse and yields 0.
        String networkTypeHash = mccMnc.getOriginal() + ci;
        long hash;
        try {
            hash = Long.parseLong(networkTypeHash);
        } catch (Exception e) {
            hash = 0;
        }
        cv.put("hash", hash);

        return cv;
    }

    /**
     * Uses the same technology mapping and hash as getMigrationContentValues, but writes no date,
     * caught_area, imported_code or imported_frequency columns.
     */
    public static ContentValues getMigrationContentValuesImported(Cursor c) {
        ContentValues cv = new ContentValues();

        int networkType = getInt(c, "NetworkType");
        int ci = 0;
        int cid = getInt(c, "CID");
        MccMnc mccMnc = MccMncHelper.parse(getInt(c, "MCC"), getInt(c, "MNC"));

        switch (networkType) {
            case 2:
                cv.put("technology", Technology.GSM.ordinal());

                ci = cid;
                break;
            // UMTS
            case 3:
                cv.put("technology", Technology.UMTS.ordinal());

                ci = (int) CoreUtils.get3GCI(cid, mccMnc);
                break;
            case 4:
                cv.put("technology", Technology.LTE.ordinal());

                ci = cid;
                break;
        }


        cv.put("ci", cid);
        cv.put("area", getInt(c, "LAC"));
        cv.put("code", getInt(c, "Code"));
        cv.put("mcc", mccMnc.getMcc());
        cv.put("mnc", mccMnc.getMnc());
        cv.put("frequency", Integer.MAX_VALUE);
        cv.put("latitude", getDouble(c, "lat"));
        cv.put("longitude", getDouble(c, "lon"));
        cv.put("location", getString(c, "Location"));

        // Built exactly as in getMigrationContentValues: a negative ci or a value beyond the long
        // range gives 0.
        String networkTypeHash = mccMnc.getOriginal() + ci;
        long hash;
        try {
            hash = Long.parseLong(networkTypeHash);
        } catch (Exception e) {
            hash = 0;
        }
        cv.put("hash", hash);

        return cv;
    }

    public static Technology getSiblingCellTechnology(Cursor cursor) {
        return getTechnology(cursor, "technology");
    }

    /**
     * Obtains value from cursor by column name
     *
     * @param c     Cursor
     * @param param Column name
     * @return Value from cursor
     */
    private static String getString(Cursor c, String param) {
        return c.getString(c.getColumnIndex(param));
    }

    private static long getLong(Cursor c, String param) {
        return c.getLong(c.getColumnIndex(param));
    }

    private static int getInt(Cursor c, String param) {
        // All column getters look up the index by name on every call. Cursor.getColumnIndex
        // returns -1 for a name the query did not select.
        return c.getInt(c.getColumnIndex(param));
    }

    private static double getDouble(Cursor c, String param) {
        return c.getDouble(c.getColumnIndex(param));
    }

    private static Technology getTechnology(Cursor c, String param) {
        // Technology.fromValue receives the column's text form, so an integer-typed column is
        // passed through its string representation.
        return Technology.fromValue(getString(c, param));
    }

    private static RefreshFrequency getRefreshFrequency(Cursor c, String param) {
        return RefreshFrequency.values()[getInt(c, param)];
    }

    private static boolean getBoolean(Cursor c, String param) {
        // Only the exact value 1 counts as true here, unlike the nonzero test used for
        // geolocation_attempted.
        return c.getInt(c.getColumnIndex(param)) == 1;
    }

    private static Date getDate(Cursor c, String param) {
        // The long is treated as milliseconds since the epoch, as java.util.Date expects, so a
        // stored 0 gives the epoch start.
        return new Date(getLong(c, param));
    }

}
