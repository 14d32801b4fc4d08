/*
 * Maps the platform's data network type constants to a display name and a short label, building a
 * new NetworkTypeInfo on each call. Several constants share a label: the three HSPA variants all
 * show "H", and the three EVDO revisions collapse into one "EVDO" entry. Any type not listed gives
 * null, so callers must handle a missing label.
 */
package lib.core.model;

import android.telephony.TelephonyManager;

/**
 * Identity helpers of the older cell model.
 */
public class CellIdentity {

    /**
     * Data network type of a serving cell (such as "HSPA+" or "LTE") with its short label.
     */
    public static class NetworkTypeInfo {
        private final String name;
        private final String shortName;

        public NetworkTypeInfo(String name, String shortName) {
            this.name = name;
            this.shortName = shortName;
        }

        public String getName() {
            return name;
        }

        public String getShortName() {
            return shortName;
        }

        /**
         * @return the info for a TelephonyManager.NETWORK_TYPE_* value, or null when unknown
         */
        public static NetworkTypeInfo of(int type) {
            // For example, of(TelephonyManager.NETWORK_TYPE_HSPAP) gives name "HSPA+" and short
            // name "H+", and of(NETWORK_TYPE_LTE) gives "LTE" and "4G".
            switch (type) {
                case TelephonyManager.NETWORK_TYPE_GPRS: return new NetworkTypeInfo("GPRS", "G");
                case TelephonyManager.NETWORK_TYPE_EDGE: return new NetworkTypeInfo("EDGE", "E");
                case TelephonyManager.NETWORK_TYPE_UMTS: return new NetworkTypeInfo("UMTS", "3G");
                case TelephonyManager.NETWORK_TYPE_HSDPA: return new NetworkTypeInfo("HSDPA", "H");
                case TelephonyManager.NETWORK_TYPE_HSUPA: return new NetworkTypeInfo("HSUPA", "H");
                case TelephonyManager.NETWORK_TYPE_HSPA: return new NetworkTypeInfo("HSPA", "H");
                case TelephonyManager.NETWORK_TYPE_HSPAP: return new NetworkTypeInfo("HSPA+", "H+");
                case TelephonyManager.NETWORK_TYPE_LTE: return new NetworkTypeInfo("LTE", "4G");
                case TelephonyManager.NETWORK_TYPE_NR: return new NetworkTypeInfo("NR", "5G");
                // CDMA and 1xRTT are both labelled "2G", while the EVDO revisions below are
                // labelled "3G".
                case TelephonyManager.NETWORK_TYPE_CDMA: return new NetworkTypeInfo("CDMA", "2G");
                case TelephonyManager.NETWORK_TYPE_1xRTT: return new NetworkTypeInfo("1xRTT", "2G");
                // EVDO_0 and EVDO_A fall through to the EVDO_B case, so all three return the same
                // name and label.
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B: return new NetworkTypeInfo("EVDO", "3G");
                // NETWORK_TYPE_UNKNOWN and unlisted types such as GSM, EHRPD, TD-SCDMA or IWLAN
                // return null.
                default: return null;
            }
        }
    }
}
