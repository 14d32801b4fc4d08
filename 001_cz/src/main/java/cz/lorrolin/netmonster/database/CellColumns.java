package cz.lorrolin.netmonster.database;

/**
 * Contains columns with metadata of cell
 */
public class CellColumns implements com.tjeannin.provigen.b_2 {

    /**
     * Technology of cell
     */
    @L1.a("INTEGER")
    public static final String TECHNOLOGY = "technology";

    /**
     * Hash of cell
     */
    @L1.a("INTEGER")
    public static final String HASH = "hash";

    /**
     * MCC of cell
     */
    @L1.a("INTEGER")
    public static final String MCC = "mcc";

    /**
     * MNC of cell
     */
    @L1.a("INTEGER")
    public static final String MNC = "mnc";

    /**
     * CID of cell
     */
    @L1.a("INTEGER")
    public static final String CI = "ci";

    /**
     * Area code (LAC, TAC, ...)
     */
    @L1.a("INTEGER")
    public static final String AREA = "area";

    /**
     * ARFCN, UARFCN, EARFCN, NRARFCN, ...
     */
    @L1.a("INTEGER")
    public static final String CODE = "code";

    /**
     * Frequency based on {@link CellColumns#CODE}
     */
    @L1.a("INTEGER")
    public static final String FREQUENCY = "frequency";

    /**
     * Latitude (lat) of cell
     */
    @L1.a("INTEGER")
    public static final String LATITUDE = "latitude";

    /**
     * Longitude (lon) of cell
     */
    @L1.a("INTEGER")
    public static final String LONGITUDE = "longitude";

    /**
     * Raw location
     */
    @L1.a("TEXT")
    public static final String LOCATION = "location";

}
