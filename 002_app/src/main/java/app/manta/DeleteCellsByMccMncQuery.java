/*
 * Deletes every manta_cell row of one mcc and mnc pair, across all nb values and technologies, by
 * forwarding both with the c_2-cast argument to CellDaoImpl.execDeleteByMccMnc.
 */
package app.manta;

import gb.c_2;
import mu.l_2;

public final class DeleteCellsByMccMncQuery implements l_2 {

    public final String sql;
    public final int mcc;
    public final int mnc;

    public DeleteCellsByMccMncQuery(String sql, int mcc, int mnc) {
        this.sql = sql;
        this.mcc = mcc;
        this.mnc = mnc;
    }

    @Override
    public final Object invoke(Object obj) {
        return CellDaoImpl.execDeleteByMccMnc("DELETE FROM manta_cell WHERE mcc = ? AND mnc = ?", this.mcc, this.mnc, (c_2) obj);
    }

}
