package cz.lorrolin.netmonster.database;

import android.net.Uri;

import cz.lorrolin.kotlin.db.CellCategory;

/**
 * Cells found in surroundings
 */
public class CaughtContract extends CellColumns {

    /**
     * Timestamp where the cell was found
     */
    @L1.a("INTEGER")
    public static final String DATE = "date";

    /**
     * Area code (LAC, TAC, ...) where the cell was found
     */
    @L1.a("INTEGER")
    public static final String CAUGHT_AREA = "caught_area";

    /**
     * Code the cell was imported with
     */
    @L1.a("INTEGER")
    public static final String IMPORTED_CODE = "imported_code";

    /**
     * Frequency the cell was imported with
     */
    @L1.a("INTEGER")
    public static final String IMPORTED_FREQUENCY = "imported_frequency";

    /**
     * Flag indicating whether the cell was attempted to be geolocated
     */
    @L1.a("INTEGER")
    public static final String GEOLOCATION_ATTEMPTED = "geolocation_attempted";

    /**
     * Accuracy of current location
     */
    @L1.a("INTEGER")
    public static final String ACCURACY = "accuracy";

    /**
     * Flag indicating that the cell is marked for deletion
     */
    @L1.a("INTEGER")
    public static final String TO_DELETE = "to_delete";

    /**
     * Geolocation provider used to locate cell
     */
    @L1.a("TEXT")
    public static final String GEOLOCATION = "geolocation";

    /**
     * Latitude calculated by geolocation provider
     */
    @L1.a("REAL")
    public static final String GEOLOCATION_LAT = "geolocation_lat";

    /**
     * Longitude calculated by geolocation provider
     */
    @L1.a("REAL")
    public static final String GEOLOCATION_LON = "geolocation_lon";

    /**
     * Accuracy based on geolocation calculated by geolocation provider
     */
    @L1.a("INTEGER")
    public static final String GEOLOCATION_ACC = "geolocation_acc";

    /**
     * Holds legacy CID for imported cells.
     */
    @L1.a("INTEGER")
    public static final String IMPORTED_CID = "imported_cid";

    /**
     * NR secondary cells in NSA mode last seen with this cell
     */
    @L1.a("TEXT")
    public static final String NSA_NR_LAST_SEEN = "nsa_nr_last_seen";

    /**
     * Summary of NR secondary cells found
     */
    @L1.a("TEXT")
    public static final String NSA_NR_SUMMARY = "nsa_nr_summary";

    /**
     * Contains {@link CaughtContract} cells found in surroundings
     */
    @L1.b_2
    public static final Uri CONTENT_URI = Uri.parse("content://netmonster.example/" + CellCategory.CAUGHT.getTableName());

}
