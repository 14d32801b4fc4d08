/*
 * Reuses the GSM record layout for UMTS cells, adding only a copy constructor and AllUmtsInfo,
 * which pairs a record with its MCCMNCPair code.
 */
package cz.lorrolin.netmonster.network.types;

import cz.lorrolin.netmonster.support.MCCMNCPair;

/**
 * POJO class for holding UmtsCell's properties
 *
 */
public class UmtsInfo extends GsmInfo {
    public UmtsInfo() {

    }

    /**
     * After GsmInfo's constructor sets the defaults, copies the listed fields; CODE is not copied
     * and stays -1.
     */
    public UmtsInfo(GsmInfo gsmInfo) {
        CID = gsmInfo.CID;
        LAC = gsmInfo.LAC;
        location = gsmInfo.location;
        operator = gsmInfo.operator;
        type = gsmInfo.type;
        signal = gsmInfo.signal;
        typeService = gsmInfo.typeService;
    }

    /** Wrapping class for CellInfo */
    public static class AllUmtsInfo {
        public UmtsInfo info;
        public MCCMNCPair code;

        public AllUmtsInfo(UmtsInfo info, MCCMNCPair code) {
            this.info = info;
            this.code = code;
        }
    }
}
