/*
 * Carries one CDMA cell's readings on top of the BaseInfo identity fields, and AllCdmaInfo pairs
 * such a record with its MCCMNCPair code.
 */
package cz.lorrolin.netmonster.network.types;

import cz.lorrolin.netmonster.support.MCCMNCPair;

/**
 * POJO class for holding CdmaCell's properties
 *
 */
public class CdmaInfo extends BaseInfo {
    public String location;
    public String operator;
    public String type;
    public int lat;
    public int lon;
    public int ecio;
    public int snr;

    /**
     * Resets the inherited defaults; location starts as "-", operator and type as null, while lat,
     * lon, ecio and snr stay at 0.
     */
    public CdmaInfo() {
        CID = -1;
        LAC = -1;
        CODE = -1;
        signal = -99;
        typeService = Type.UNKNOWN;
        location = "-";
        operator = null;
        type = null;
    }

    /** POJO class for passing CellInfo tied to DB */
    public static class AllCdmaInfo {
        public CdmaInfo info;
        public MCCMNCPair code;

        public AllCdmaInfo(CdmaInfo info, MCCMNCPair code) {
            this.info = info;
            this.code = code;
        }
    }
}
