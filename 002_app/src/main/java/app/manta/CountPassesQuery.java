/*
 * Counts manta_pass rows matching nb, mcc and mnc by passing them, with the argument cast to c_2,
 * to MantaPassDaoImpl.executeCountPassesIn.
 */
package app.manta;

import gb.c_2;
import mu.l_2;

public final class CountPassesQuery implements l_2 {

    public final String sql;
    public final long nb;
    public final int mcc;
    public final int mnc;

    public CountPassesQuery(String sql, long nb, int mcc, int mnc) {
        this.sql = sql;
        this.nb = nb;
        this.mcc = mcc;
        this.mnc = mnc;
    }

    @Override
    public final Object invoke(Object obj) {
        // Placeholders bind nb, then mcc, then mnc.
        return MantaPassDaoImpl.executeCountPassesIn("SELECT COUNT(*) FROM manta_pass WHERE nb = ? AND mcc = ? AND mnc = ?", this.nb, this.mcc, this.mnc, (c_2) obj);
    }

}
