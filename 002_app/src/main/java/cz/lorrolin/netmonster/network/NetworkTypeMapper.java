package cz.lorrolin.netmonster.network;

import cz.lorrolin.netmonster.network.types.Type;

import java.util.HashMap;
import java.util.Map;

/**
 * Map TelephonyManager network type to network type associated with the Cell itself
 */
public class NetworkTypeMapper {
    /**
     * Keys are TelephonyManager NETWORK_TYPE_* ids 0 to 15; any other id falls back to entry 0.
     */
    private static Map<Integer, NetworkTypePair> typePairs = new HashMap<>();

    static {
        // Entry 0 is the fallback for every unmapped id, so it must stay in the table or lookups
        // return null.
        typePairs.put(0  /* No Counterpart in *.Type */, NetworkTypePair.create("?", "", "", Type.UNKNOWN));
        typePairs.put(1  /* GPRS */, NetworkTypePair.create("GPRS", "2G", "G", Type.GSM));
        typePairs.put(2  /* EDGE */, NetworkTypePair.create("EDGE", "2G", "E", Type.GSM));
        typePairs.put(3  /* UMTS */, NetworkTypePair.create("UMTS", "3G", "3G", Type.UMTS));
        // The CDMA-family ids map to Type.UNSUPPORTED, not to Type.CDMA or Type.EVDO.
        typePairs.put(4  /* CDMA */, NetworkTypePair.create("CDMA", "3G", "C", Type.UNSUPPORTED));
        typePairs.put(5  /* EVDO rev. 0 */, NetworkTypePair.create("EVDO rev. 0", "3G", "EVDO", Type.UNSUPPORTED));
        typePairs.put(6  /* EVDO rev A */, NetworkTypePair.create("EVDO rev. A", "3G", "EVDO", Type.UNSUPPORTED));
        typePairs.put(7  /* 1xRTT */, NetworkTypePair.create("1xRTT", "3G", "1x", Type.UNSUPPORTED));
        typePairs.put(8  /* HSDPA */, NetworkTypePair.create("HSDPA", "3G", "HD", Type.UMTS));
        typePairs.put(9  /* HSUPA */, NetworkTypePair.create("HSUPA", "3.5G", "HU", Type.UMTS));
        typePairs.put(10  /* HSPA */, NetworkTypePair.create("HSPA", "3.5G", "HS", Type.UMTS));
        typePairs.put(11  /* iDen */, NetworkTypePair.create("iDen", "0G", "iD", Type.UNSUPPORTED));
        typePairs.put(12  /* EVDO rev. B */, NetworkTypePair.create("EVDO rev. B", "3G", "EVDO", Type.UNSUPPORTED));
        typePairs.put(13  /* LTE */, NetworkTypePair.create("LTE", "4G", "L", Type.LTE));
        typePairs.put(14  /* eHRPD */, NetworkTypePair.create("eHRPD", "3G", "eH", Type.UNSUPPORTED));
        typePairs.put(15  /* HSPA+ */, NetworkTypePair.create("HSPA+", "3G", "H+", Type.UMTS));
    }

    /**
     * Get NetowrkTypePair assoicated with network-type id
     *
     * If the id is not found in typePair Map, return typePair[0], which is used as a "Unknown" network type
     *
     * @param networkType an ID retrieved from TelephonyManager * NETWORK_TYPE_* class
     * @return An Object named NetworkTypePair representing the properties of given networkType ID
     */
    public static NetworkTypePair getTypePair(int networkType) {
        // Example: getTypePair(20) returns the "?" pair with Type.UNKNOWN. All the getters below
        // share this fallback.
        return typePairs.containsKey(networkType) ? typePairs.get(networkType) : typePairs.get(0);
    }

    /** See notes for getTypePair */
    public static String getTypeName(int networkType) {
        return getTypePair(networkType).typeName;
    }

    /** See notes for getTypePair */
    public static String getTechnologyName(int networkType) {
        return getTypePair(networkType).technology;
    }

    /** See notes for getTypePair */
    public static Type getType(int networkType) {
        return getTypePair(networkType).type;
    }

    /** See notes for getTypePair */
    public static String getNeighbourLetter(int networkType) {
        return getTypePair(networkType).neighbourLetter;
    }

    /** Data class holding associated properties */
    private static class NetworkTypePair {
        public String typeName;    // fullname of associated network type
        public String technology;  // generation
        public String neighbourLetter;
        public Type type; // NetworkType

        /** Bundle given properties into single POJO */
        static NetworkTypePair create(String typeName, String technology, String neighbourLetter, Type type) {
            NetworkTypePair networkTypePair = new NetworkTypePair();

            networkTypePair.typeName = typeName;
            networkTypePair.technology = technology;
            networkTypePair.neighbourLetter = neighbourLetter;
            networkTypePair.type = type;

            return networkTypePair;
        }
    }
}
