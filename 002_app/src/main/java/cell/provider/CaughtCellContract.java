/*
 * Declares, for the ProviGen content-provider library, the extra columns of the caught-cell table
 * on top of those inherited from CellContract, and the content URI that addresses it. Each
 * constant is the SQL column name, and its Column annotation gives the SQLite type.
 */
package cell.provider;

import android.net.Uri;

import com.tjeannin.provigen.annotation.Column;
import com.tjeannin.provigen.annotation.ContentUri;

import cz.lorrolin.kotlin.db.CellTable;

public class CaughtCellContract extends CellContract {

    @Column("INTEGER")
    public static final String date = "date";

    @Column("INTEGER")
    public static final String caughtArea = "caught_area";

    @Column("INTEGER")
    public static final String importedCode = "imported_code";

    @Column("INTEGER")
    public static final String importedFrequency = "imported_frequency";

    @Column("INTEGER")
    public static final String geolocationAttempted = "geolocation_attempted";

    @Column("INTEGER")
    public static final String accuracy = "accuracy";

    @Column("INTEGER")
    public static final String toDelete = "to_delete";

    @Column("TEXT")
    public static final String geolocation = "geolocation";

    /**
     * Latitude and longitude here are stored as REAL, unlike the INTEGER latitude and longitude
     * columns inherited from CellContract.
     */
    @Column("REAL")
    public static final String geolocationLat = "geolocation_lat";

    @Column("REAL")
    public static final String geolocationLon = "geolocation_lon";

    @Column("INTEGER")
    public static final String geolocationAcc = "geolocation_acc";

    @Column("INTEGER")
    public static final String importedCid = "imported_cid";

    @Column("TEXT")
    public static final String nsaNrSummary = "nsa_nr_summary";

    @Column("TEXT")
    public static final String nsaNrLastSeen = "nsa_nr_last_seen";

    /**
     * The path comes from CellTable.CAUGHT, so changing that path changes this URI.
     */
    @ContentUri
    public static final Uri contentUri = Uri.parse("content://com.example.cellmonitor/"
            + CellTable.CAUGHT.getPath());

    public CaughtCellContract() {
        super(0);
    }
}
