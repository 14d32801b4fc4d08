/*
 * Removes manta_pass rows for one nb, mcc and mnc by forwarding them with the c_2-cast argument to
 * MantaPassDaoImpl.executeDeletePass.
 */
package app.manta;

import gb.c_2;
import mu.l_2;

public final class DeletePassesQuery implements l_2 {

    public final String sql;
    public final long nb;
    public final int mcc;
    public final int mnc;

    public DeletePassesQuery(String sql, long nb, int mcc, int mnc) {
        this.sql = sql;
        this.nb = nb;
        this.mcc = mcc;
        this.mnc = mnc;
    }

    @Override
    public final Object invoke(Object obj) {
        // Placeholders are bound in the order nb, mcc, mnc.
        return MantaPassDaoImpl.executeDeletePass("DELETE FROM manta_pass WHERE nb = ? AND mcc = ? AND mnc = ?", this.nb, this.mcc, this.mnc, (c_2) obj);
    }

}
