package cz.lorrolin.netmonster.utils;

import cz.lorrolin.netmonster.model.Signal;

public class SignalUtils {

    /**
     * No signal or error reading it
     */
    public static final int SIGNAL_STRENGTH_NONE_OR_UNKNOWN = 0;

    /**
     * Poor signal quality
     */
    public static final int SIGNAL_STRENGTH_POOR = 1;

    /**
     * Moderate signal quality
     */
    public static final int SIGNAL_STRENGTH_MODERATE = 2;

    /**
     * Good signal quality
     */
    public static final int SIGNAL_STRENGTH_GOOD = 3;

    /**
     * Great signal quality
     */
    public static final int SIGNAL_STRENGTH_GREAT = 4;

    /**
     * Computes GSM signal level from main signal value.
     *
     * @return signal level
     */
    public static int getGsmLevel(Signal signal) {
        // Values above -51 fail the first test but pass the next, so -40 gives GOOD. Everything
        // below -101, including out-of-range readings, gives POOR. NONE_OR_UNKNOWN is never
        // returned.
        if (signal.getMain() >= -89 && signal.getMain() <= -51) {
            return SIGNAL_STRENGTH_GREAT;
        } else if (signal.getMain() >= -97) {
            return SIGNAL_STRENGTH_GOOD;
        } else if (signal.getMain() >= -101) {
            return SIGNAL_STRENGTH_MODERATE;
        } else {
            return SIGNAL_STRENGTH_POOR;
        }
    }

    /**
     * Picks weaker level assessment from RSRP and SNR, if valid
     * @return level based on details
     */
    public static int getLteLevel (Signal signal) {
        /**
         * RSRP levels:
         * > -44 dBm - invalid        - -1
         * >= -98 dBm - great         - 4
         * >= -108 dBm - good         - 3
         * >= -118 dBm - fair         - 2
         * >= -128 dBm - weak         - 1
         * >= -140 dBm - no signal    - 0
         */
        int [] RSRP = {
                -140, // No signal
                -128, // Weak
                -118, // Fair
                -108, // Good
                -98,  // Great
                -44   // Upper bound
        };

        /**
         * SNR levels (in tenths of dB)
         * >= 13.0 dB - great
         * >= 4.5 dB - good
         * >= 1.0 dB - fair
         * >= -3.0 dB - weak
         * >= -20 dB - no signal
         */
        int [] SNR = {
                -200, // No signal
                -30,  // Weak
                10,   // Fair
                45,  // Good
                130,  // Great
                300   // Error
        };

        // -1 marks a reading as unusable. It stays -1 when the value is above the upper bound or
        // below the lowest threshold, e.g. RSRP -150.
        int rsrpLevel = -1, snrLevel = -1;

        // Get RSRP quality
        // No invalid values
        if (signal.getRsrp() > RSRP[5]) {
            rsrpLevel = -1;
        } else if (signal.getRsrp() >= RSRP[4]) {
            rsrpLevel = 4;
        } else if (signal.getRsrp() >= RSRP[3]) {
            rsrpLevel = 3;
        } else if (signal.getRsrp() >= RSRP[2]) {
            rsrpLevel = 2;
        } else if (signal.getRsrp() >= RSRP[1]) {
            rsrpLevel = 1;
        } else if (signal.getRsrp() >= RSRP[0]) {
            rsrpLevel = 0;
        }

        // Get SNR quality
        // No invalid values
        if (signal.getSnr() > SNR[5]) {
            snrLevel = -1;
        } else if (signal.getSnr() >= SNR[4]) {
            snrLevel = 4;
        } else if (signal.getSnr() >= SNR[3]) {
            snrLevel = 3;
        } else if (signal.getSnr() >= SNR[2]) {
            snrLevel = 2;
        } else if (signal.getSnr() >= SNR[1]) {
            snrLevel = 1;
        } else if (signal.getSnr() >= SNR[0]) {
            snrLevel = 0;
        }

        // Takes the lower of the two levels. For example, RSRP -100 gives 3 and SNR 20 (2.0 dB)
        // gives 2, so the result is 2.
        if (snrLevel != -1 && rsrpLevel != -1){
            // Use the weaker one
            return snrLevel >= rsrpLevel ? rsrpLevel : snrLevel;
        } else if (snrLevel != -1) {
            return snrLevel;
        } else if (rsrpLevel != -1) {
            return rsrpLevel;
        } else {
            // No valid value, use GSM like calculation
            if (signal.getMain() >= -89 && signal.getMain() <= -40) {
                // The upper bound here is -40, not -51 as in getGsmLevel. Values above -40 still
                // reach the next test and give GOOD.
                return SIGNAL_STRENGTH_GREAT;
            } else if (signal.getMain() >= -97) {
                return SIGNAL_STRENGTH_GOOD;
            } else if (signal.getMain() >= -101) {
                return SIGNAL_STRENGTH_MODERATE;
            } else if (signal.getMain() < -113){
                // Only values below -113 give NONE. From -113 up to -102 the result is POOR.
                return SIGNAL_STRENGTH_NONE_OR_UNKNOWN;
            } else {
                // Default to poor signal
                return SIGNAL_STRENGTH_POOR;
            }
        }
    }

    /**
     * Checks general RSRP bounds
     * @param rsrp input value
     * @return true if provided value fits between the bounds
     */
    public static boolean isMainValid (int rsrp) {
        // Both bounds are inclusive: -140 and -40 are valid, -39 is not.
        return rsrp <= -40 && rsrp >= -140;
    }
}
