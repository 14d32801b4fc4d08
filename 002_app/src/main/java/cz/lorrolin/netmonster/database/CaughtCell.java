/*
 * Extends the shared cell columns into the contract for cells caught by the phone, adding a
 * content URI and columns that keep imported values beside the observed ones. The query constants
 * are SQL selection strings that compare each observed value with its imported counterpart. A cell
 * counts as changed when a valid observed code, area or frequency differs from the import, or when
 * its location text is the string 'null'.
 */
package cz.lorrolin.netmonster.database;

import android.net.Uri;

import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import cz.lorrolin.netmonster.model.Technology;

/**
 * Content provider contract for site that has been caught by phone
 */
public class CaughtCell extends BaseCell {

    /**
     * ProviGen uses this URI to route content resolver calls to the caught-cell table.
     */
    @ContentUri
    public static final Uri CONTENT_URI = Uri.parse("content://cz.lorrolin.netmonster/caught");

    @Column(Column.Type.INTEGER)
    public static final String LAST_CAUGHT = "date";
    @Column(Column.Type.INTEGER)
    public static final String IMPORTED_CODE = "imported_code";
    @Column(Column.Type.INTEGER)
    public static final String IMPORTED_FREQUENCY = "imported_frequency";
    @Column(Column.Type.INTEGER)
    public static final String IMPORTED_AREA = "caught_area";
    @Column(Column.Type.INTEGER)
    public static final String ACCURACY = "accuracy";

    @Column(Column.Type.INTEGER)
    public static final String GEOLOCATION_ATTEMPTED = "geolocation_attempted";

    /**
     * Accepts a differing code in 0..32767 and area in 1..65535, and frequency only when both
     * values lie in 1..67835, so a row with area 0 and a different imported area is not selected.
     */
    public static final String CHANGED_CELLS_QUERY
            = "((" + IMPORTED_CODE + " != " + CaughtCell.CODE + " AND " + CaughtCell.CODE + " < 32768 AND " + CaughtCell.CODE + " >= 0) OR " +
            "(" + IMPORTED_AREA + " != " + CaughtCell.AREA + " AND " + CaughtCell.AREA + " <  65536 AND " + CaughtCell.AREA + " > 0) OR " +
            "(" + IMPORTED_FREQUENCY + " != " + CaughtCell.FREQUENCY + " AND " + CaughtCell.FREQUENCY + " <=  67835 AND " + CaughtCell.FREQUENCY + " > 0 AND " + IMPORTED_FREQUENCY + " > 0 AND " + IMPORTED_FREQUENCY + " <= 67835) OR " +
            LOCATION + " = 'null')";

    /**
     * Same as CHANGED_CELLS_QUERY except that a code of 0 counts only for technologies ordered
     * after GSM; GSM rows need a code above 0.
     */
    public static final String CHANGED_CELLS_QUERY_NOT_SUPPORTED_AN7
            = "((" + IMPORTED_CODE + " != " + CaughtCell.CODE + " AND " + CaughtCell.CODE + " < 32768 AND " + CaughtCell.CODE + " >= 0 AND " + TECHNOLOGY + " > " + Technology.GSM.ordinal() + ") OR " +
            "(" + IMPORTED_CODE + " != " + CaughtCell.CODE + " AND " + CaughtCell.CODE + " < 32768 AND " + CaughtCell.CODE + " > 0 AND " + TECHNOLOGY + " == " + Technology.GSM.ordinal() + ") OR " +
            "(" + IMPORTED_AREA + " != " + CaughtCell.AREA + " AND " + CaughtCell.AREA + " <  65536 AND " + CaughtCell.AREA + " > 0) OR " +
            "(" + IMPORTED_FREQUENCY + " != " + CaughtCell.FREQUENCY + " AND " + CaughtCell.FREQUENCY + " <=  67835 AND " + CaughtCell.FREQUENCY + " > 0 AND " + IMPORTED_FREQUENCY + " > 0 AND " + IMPORTED_FREQUENCY + " <= 67835) OR " +
            LOCATION + " = 'null')";

    /**
     * Same conditions as CHANGED_CELLS_QUERY, restricted to rows whose MCC is 230.
     */
    public static final String CHANGED_CELLS_SHAREABLE_QUERY
            = "((" + IMPORTED_CODE + " != " + CaughtCell.CODE + " AND " + CaughtCell.CODE + " < 32768 AND " + CaughtCell.CODE + " >= 0) OR " +
            "(" + IMPORTED_AREA + " != " + CaughtCell.AREA + " AND " + CaughtCell.AREA + " <  65536 AND " + CaughtCell.AREA + " > 0) OR " +
            "(" + IMPORTED_FREQUENCY + " != " + CaughtCell.FREQUENCY + " AND " + CaughtCell.FREQUENCY + " <=  67835 AND " + CaughtCell.FREQUENCY + " > 0 AND " + IMPORTED_FREQUENCY + " > 0 AND " + IMPORTED_FREQUENCY + " <= 67835) OR " +
            LOCATION + " = 'null') AND " + MCC + " = 230";

    /**
     * A cell is known when its location text is not 'null' or when either coordinate is non-zero.
     */
    public static final String KNOWN_CELLS_QUERY = "(" + LOCATION + " <> 'null' OR (" + LATITUDE + " <> 0.0 OR " + LONGITUDE + " <> 0.0))";


}
