package cz.lorrolin.netmonster.network.types;

/**
 * Enumeration of types supported internally by NetMonster and associated legacy id's.
 *
 * CDMA and EVDO share the same legacy id.
 */
public enum Type {
    /**
     * Legacy ids are not unique. UNKNOWN and UNSUPPORTED share 0, and CDMA and EVDO share 5, so a
     * legacy id cannot be mapped back to a single constant.
     */
    UNKNOWN(0),
    UNSUPPORTED(0),
    GSM(2),
    UMTS(3),
    LTE(4),
    CDMA(5),
    EVDO(5);

    private final int legacyId;

    Type(int legacyId) {
        this.legacyId = legacyId;
    }

    public int getLegacyId() {
        return legacyId;
    }
}
