/*
 * Extends the UMTS record with LTE signal metrics, each starting at Integer.MAX_VALUE to mean
 * unset and filled by setSignal from the text form of a CellSignalStrengthLte. AllLteInfo pairs a
 * record with its MCCMNCPair code.
 */
package cz.lorrolin.netmonster.network.types;

import android.os.Build;
import android.telephony.CellSignalStrengthLte;

import cz.lorrolin.netmonster.support.MCCMNCPair;

/**
 * POJO class for holding LteCell's properties
 *
 */
public class LteInfo extends UmtsInfo {
    public int ta;
    public int rsrp;
    public int rsrq;
    public int rssnr;
    public int cqi;

    public LteInfo() {
        ta = Integer.MAX_VALUE;
        rsrp = Integer.MAX_VALUE;
        rsrq = Integer.MAX_VALUE;
        rssnr = Integer.MAX_VALUE;
        cqi = Integer.MAX_VALUE;
    }

    /**
     * Copies the shared cell fields through UmtsInfo's copy constructor, then marks every LTE
     * metric unset.
     */
    public LteInfo(UmtsInfo umtsInfo) {
        super(umtsInfo);
        ta = Integer.MAX_VALUE;
        rsrp = Integer.MAX_VALUE;
        rsrq = Integer.MAX_VALUE;
        rssnr = Integer.MAX_VALUE;
        cqi = Integer.MAX_VALUE;
    }

    /**
     * Splits the signal's text on spaces, lowercases each token and splits it on "="; for a token
     * "rsrp=-95", dataRaw[1] is "-95" and rsrp becomes -95. Tokens without "=" are skipped, a
     * parsed Integer.MAX_VALUE leaves the field unset, and below API level JELLY_BEAN_MR1 nothing
     * changes.
     */
    public void setSignal(CellSignalStrengthLte signal) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            String[] items = signal.toString().split(" ");
            for (String item : items) {
                item = item.toLowerCase();
                String[] dataRaw = item.split("=");
                if (dataRaw.length >= 2) {
                    int result = Integer.parseInt(dataRaw[1].trim());
                    if (result != Integer.MAX_VALUE) {
                        if (item.startsWith("ta")) {
                            ta = result;
                        } else if (item.startsWith("rsrp")) {
                            rsrp = result;
                        } else if (item.startsWith("rsrq")) {
                            rsrq = result;
                        } else if (item.startsWith("rssnr")) {
                            // A parsed rssnr of 30 is ignored, leaving the previous value in
                            // place.
                            if (result != 30) {
                                rssnr = result;
                            }
                        } else if (item.startsWith("cqi")) {
                            cqi = result;
                        }
                    }
                }
            }
        }
    }

    public int getTa() {
        return ta;
    }

    public int getRsrp() {
        return rsrp;
    }

    public int getRsrq() {
        return rsrq;
    }

    public int getRssnr() {
        return rssnr;
    }

    public int getCqi() {
        return cqi;
    }


    /** Wrapping class for CellInfo */
    public static class AllLteInfo {
        public LteInfo info;
        public MCCMNCPair code;

        public AllLteInfo(LteInfo info, MCCMNCPair code) {
            this.info = info;
            this.code = code;
        }
    }
}
