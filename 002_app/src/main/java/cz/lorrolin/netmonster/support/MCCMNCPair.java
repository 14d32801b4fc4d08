package cz.lorrolin.netmonster.support;

/**
 * Data pair class
 * Used for 3GPP data (MCC - mobile country code | MNC - mobile network code)
 */
public class MCCMNCPair {

    /**
     * Mobile country code
     */
    public final int MCC;

    /**
     * Mobile network code
     */
    public final int MNC;

    /**
     * Stores both codes exactly as passed; no range or validity check is made.
     */
    public MCCMNCPair( int MCC, int MNC ) {
        this.MCC = MCC;
        this.MNC = MNC;
    }

}
