package cz.lorrolin.netmonster.support;

/**
 * A UMTS cell id split into its RNC and the cell id within it, as utils.CoreUtils splits it: the upper
 * and lower 16 bits, except for MCC 208 MNC 15, whose RNCs above 255 take the upper 20 bits.
 */
public class RncCi3G {
    public final int rnc;
    public final int cid;

    public RncCi3G(int fullCid, int mcc, int mnc) {
        int upper = fullCid >> 16;
        if (mcc == 208 && mnc == 15 && upper > 255 && upper < 1001) {
            rnc = fullCid / 0x1000;
            cid = fullCid - rnc * 0x1000;
        } else {
            rnc = upper;
            cid = fullCid & 0xFFFF;
        }
    }
}
