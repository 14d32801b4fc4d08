/*
 * Deletes manta_cell rows matching nb, mcc and mnc for every technology, forwarding the values
 * with the c_2-cast argument to CellDaoImpl.execDeleteByNbMccMnc.
 */
package app.manta;

import gb.c_2;
import mu.l_2;

public final class DeleteCellsByNbQuery implements l_2 {

    public final String sql;
    public final long nb;
    public final int mcc;
    public final int mnc;

    public DeleteCellsByNbQuery(String sql, long nb, int mcc, int mnc) {
        this.sql = sql;
        this.nb = nb;
        this.mcc = mcc;
        this.mnc = mnc;
    }

    @Override
    public final Object invoke(Object obj) {
        // Binding order is nb, mcc, mnc.
        return CellDaoImpl.execDeleteByNbMccMnc("DELETE FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ?", this.nb, this.mcc, this.mnc, (c_2) obj);
    }

}
