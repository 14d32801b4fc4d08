package lib.core.model;

import cz.lorrolin.netmonster.utils.enumerations.BandType;

/**
 * Signal values of a cell in the older cell model. A value the platform does not report is
 * Integer.MAX_VALUE (CellInfo.UNAVAILABLE) and its has* method answers false.
 */
public class SignalInfo {

    public static final int NONE = Integer.MAX_VALUE;

    int rssi = NONE, rsrp = NONE, rsrq = NONE, snr = NONE, cqi = NONE, ta = NONE;
    int ecio = NONE, evdoDbm = NONE, evdoEcio = NONE;

    /**
     * Frequency band of a cell with its notification icon.
     */
    public static class BandInfo {
        private final String name;
        private final int icon;

        BandInfo(String name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        /**
         * @return the band of the channel in the app's band tables, or null when none holds it
         */
        static BandInfo of(NetworkType type, int channel) {
            if (channel == NONE) return null;
            BandType.Band band;
            switch (type) {
                case LTE: band = BandType.getLteBand(channel); break;
                case UMTS: band = BandType.getWcdmaBand(channel); break;
                case GSM: band = BandType.getGsmBand(channel); break;
                default: band = null;
            }
            return band == null || band.getName() == null ? null : new BandInfo(band.getName(), band.getSmallIcon());
        }

        public String getName() {
            return name;
        }

        public int getIcon() {
            return icon;
        }
    }

    private static boolean has(int value) {
        return value != NONE;
    }

    public boolean hasRssi() { return has(rssi); }
    public int getRssi() { return rssi; }
    public boolean hasRsrp() { return has(rsrp); }
    public int getRsrp() { return rsrp; }
    public boolean hasRsrq() { return has(rsrq); }
    public int getRsrq() { return rsrq; }
    public boolean hasSnr() { return has(snr); }
    public float getSnr() { return snr / 10f; }
    public boolean hasCqi() { return has(cqi); }
    public int getCqi() { return cqi; }
    public boolean hasTa() { return has(ta); }
    public long getTa() { return ta; }
    public boolean hasEcio() { return has(ecio); }
    public float getEcio() { return ecio / 10f; }
    public boolean hasEvdoDbm() { return has(evdoDbm); }
    public int getEvdoDbm() { return evdoDbm; }
    public boolean hasEvdoEcio() { return has(evdoEcio); }
    public float getEvdoEcio() { return evdoEcio / 10f; }
}
