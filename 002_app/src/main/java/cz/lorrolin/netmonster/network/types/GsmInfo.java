/*
 * Holds one GSM cell's identity and signal plus text fields for location, operator and type;
 * AllGsmInfo bundles a record with its MCCMNCPair code, and UmtsInfo and LteInfo build on this
 * class.
 */
package cz.lorrolin.netmonster.network.types;

import cz.lorrolin.netmonster.support.MCCMNCPair;

/**
 * POJO class for holding GsmCell's properties
 *
 */
public class GsmInfo extends BaseInfo {
    public String location;
    public String operator;
    public String type;

    /**
     * Default ctor
     */
    public GsmInfo() {
        // "-" marks an unknown location; operator and type stay null until set.
        CID = -1;
        LAC = -1;
        CODE = -1;
        signal = -99;
        typeService = Type.UNKNOWN;
        location = "-";
        operator = null;
        type = null;
    }

    /** Wrapping class for CellInfo */
    public static class AllGsmInfo {
        public GsmInfo info;
        public MCCMNCPair code;

        public AllGsmInfo(GsmInfo info, MCCMNCPair code) {
            this.info = info;
            this.code = code;
        }
    }
}
