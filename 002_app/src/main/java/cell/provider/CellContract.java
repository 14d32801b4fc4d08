/*
 * Base ProviGen contract listing the columns shared by the cell tables; subclasses add their own
 * columns and content URI. Each constant's value is the SQL column name, and its Column annotation
 * gives the SQLite type.
 */
package cell.provider;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;

/**
 * Values that should be in all Cell DB
 */
public class CellContract implements ProviGenBaseContract {

    @Column("INTEGER")
    public static final String technology = "technology";

    @Column("INTEGER")
    public static final String hash = "hash";

    /**
     * MCC
     */
    @Column("INTEGER")
    public static final String mcc = "mcc";

    /**
     * MNC
     */
    @Column("INTEGER")
    public static final String mnc = "mnc";

    /**
     * Cell ID
     */
    @Column("INTEGER")
    public static final String cellId = "ci";

    /**
     * Area ID
     */
    @Column("INTEGER")
    public static final String area = "area";

    @Column("INTEGER")
    public static final String code = "code";

    @Column("INTEGER")
    public static final String frequency = "frequency";

    /**
     * Declared INTEGER, while CaughtCellContract keeps its geolocation coordinates as REAL.
     */
    @Column("INTEGER")
    public static final String latitude = "latitude";

    @Column("INTEGER")
    public static final String longitude = "longitude";

    @Column("TEXT")
    public static final String location = "location";

    public CellContract() {
    }

    /**
     * Takes an argument that is ignored; the subclasses call it with 0.
     */
    public CellContract(int unused) {
    }
}
