package cz.lorrolin.netmonster.core;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import cz.lorrolin.netmonster.model.MccMnc;

/**
 * Wrapper to hold list of parsed {@link MccMnc}
 * and prevent duplicates
 */
public class MccMncHelper {

    /**
     * Keyed by MCC, then MNC, so each pair maps to one shared instance.
     */
    private static SparseArray<SparseArray<MccMnc>> sCache = new SparseArray<>();

    /**
     * Parses string containing MCC and MNC fused together.
     * <p>
     * In this case each String have to have length > 3 and
     * have to contain valid digits in it
     *
     * @param mccMNC Merged MCC and MNC
     * @return Parsed object, it does not check for errors!
     */
    @NonNull
    public static MccMnc parse(String mccMNC) {
        int mcc = 0;
        int mnc = 0;

        try {
            // Example: "12345" gives MCC 123 and MNC 45. Leading zeros are lost, so "12301" and
            // "1231" return the same object.
            if (mccMNC != null && mccMNC.length() > 3) {
                // MCC stays in a local until the MNC also parses, so a bad MNC leaves both at 0
                // rather than half-set.
                int parsedMcc = Integer.valueOf(mccMNC.substring(0, 3));
                mnc = Integer.valueOf(mccMNC.substring(3, mccMNC.length()));
                mcc = parsedMcc;
            } else if (mccMNC != null && mccMNC.length() > 0) {
                // It's just MNC
                mnc = Integer.valueOf(mccMNC);
            }
        } catch (NumberFormatException ignored) {
        }

        // Input of 1 to 3 characters counts as MNC only with MCC 0; null, empty or non-numeric
        // input gives 0 and 0.
        return parse(mcc, mnc);
    }

    /**
     * Parses mobile country code and mobile network code into triplet.
     * It also makes sure that there are no duplicates in {@link #sCache}.
     *
     * @param mcc Mobile Country Code
     * @param mnc Mobile Network Code
     * @return parsed triplet
     */
    @NonNull
    public static MccMnc parse(int mcc, int mnc) {
        // MCC
        SparseArray<MccMnc> mcList = sCache.get(mcc);
        if (mcList == null) {
            mcList = new SparseArray<>();
            sCache.put(mcc, mcList);
        }

        // MNC
        MccMnc mccMnc = mcList.get(mnc);
        // Created once per pair; later calls return the same instance.
        if (mccMnc == null) {
            mccMnc = new MccMnc(mcc, mnc);
            mcList.put(mnc, mccMnc);
        }

        return mccMnc;
    }
}
