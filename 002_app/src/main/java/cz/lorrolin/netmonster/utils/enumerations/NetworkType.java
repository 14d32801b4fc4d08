/*
 * Turns an integer network type code into an Info record that holds a display name, a generation
 * label, a short letter and a Technology value. The table is filled once in the static block.
 * getTypePair returns the shared Info for a known code, and for any other code it returns the
 * entry for 0, whose strings are null and whose technology is UNKNOWN. The four static accessors
 * each read one field of that record, so the string accessors give null for unknown codes.
 */
package cz.lorrolin.netmonster.utils.enumerations;

import cz.lorrolin.netmonster.model.Technology;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps network type constants to descriptive information about the technology.
 */
public class NetworkType {

    public static class Info {

        /**
         * Package-private fields that create sets once; the same short letter can serve several
         * codes, for example "G" for both 1 and 16 and "EVDO" for 5, 6 and 12.
         */
        String
            typeName,     // Name of technology, eg. LTE, UMTS, HSPA+, ...
            technology,   // Technology, eg. 2G, 3G, 4G
            neighbourLetter;

        Technology type;

        static Info create(String typeName, String technology, String neighbourLetter,
                           Technology type) {
            Info info = new Info();

            info.typeName = typeName;
            info.technology = technology;
            info.neighbourLetter = neighbourLetter;
            info.type = type;

            return info;
        }

        public String getName() {
            return typeName;
        }

        public String getTechnology() {
            return technology;
        }

        public String getNeighbourLetter() {
            return neighbourLetter;
        }

        public Technology getType() {
            return type;
        }
    }

    /**
     * Public so callers can pass these codes to the lookups; 31 and 19 share the letter "L-A" and
     * the LTE technology but have different names.
     */
    public static final int NETWORK_TYPE_HSPA_DC = 30;
    public static final int NETWORK_TYPE_LTE_A = 31;

    private static Map<Integer, Info> typePairs = new HashMap<>();

    static {
        typePairs.put(0, Info.create(null, null, null, Technology.UNKNOWN));
        typePairs.put(1, Info.create("GPRS", "2G", "G", Technology.GSM));
        typePairs.put(2, Info.create("EDGE", "2G", "E", Technology.GSM));
        typePairs.put(3, Info.create("UMTS", "3G", "3G", Technology.UMTS));
        typePairs.put(4, Info.create("CDMA", "3G", "CD", Technology.CDMA));
        typePairs.put(5, Info.create("EVDO rev. 0", "3G", "EVDO", Technology.CDMA));
        typePairs.put(6, Info.create("EVDO rev. A", "3G", "EVDO", Technology.CDMA));
        typePairs.put(7, Info.create("1xRTT", "3G", "1x", Technology.CDMA));
        typePairs.put(8, Info.create("HSDPA", "3G", "HD", Technology.UMTS));
        typePairs.put(9, Info.create("HSUPA", "3G", "HU", Technology.UMTS));
        typePairs.put(10, Info.create("HSPA", "3G", "HS", Technology.UMTS));
        typePairs.put(11, Info.create("iDen", "0G", "iD", Technology.CDMA));
        typePairs.put(12, Info.create("EVDO rev. B", "3G", "EVDO", Technology.CDMA));
        typePairs.put(13, Info.create("LTE", "4G", "L", Technology.LTE));
        typePairs.put(14, Info.create("eHRPD", "3G", "eH", Technology.CDMA));
        typePairs.put(15, Info.create("HSPA+", "3G", "H+", Technology.UMTS));
        typePairs.put(16, Info.create("GSM", "2G", "G", Technology.GSM));
        typePairs.put(17, Info.create("TS SCDMA", "3G", "TS", Technology.UMTS));
        typePairs.put(18, Info.create("IWLAN", "4G", "IW", Technology.LTE));
        typePairs.put(19, Info.create("LTE CA", "4G", "L-A", Technology.LTE));

        typePairs.put(NETWORK_TYPE_HSPA_DC, Info.create("HSPA+ DC", "3G", "H+DC", Technology.UMTS));
        typePairs.put(NETWORK_TYPE_LTE_A, Info.create("LTE-A", "4G", "L-A", Technology.LTE));
    }

    public static Info getTypePair(int type) {
        // Checking containsKey first makes an unknown code, such as 25, fall back to the UNKNOWN
        // entry instead of returning null, so the accessors below never dereference a null Info.
        if (typePairs.containsKey(type)) {
            return typePairs.get(type);
        }
        return typePairs.get(0);
    }

    public static String getTechnologyName(int type) {
        return getTypePair(type).typeName;
    }

    /**
     * Returns the generation label such as "3G", not the short letter that getNeighbourLetter
     * gives.
     */
    public static String getTechnoglogyShortName(int type) {
        return getTypePair(type).technology;
    }

    public static Technology getType(int type) {
        return getTypePair(type).type;
    }

    public static String getNeighbourLetter(int type) {
        return getTypePair(type).neighbourLetter;
    }
}
