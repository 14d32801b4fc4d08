/*
 * Stores nb, mcc, mnc, technology and the dao so invoke can run the per-technology cell select
 * through CellDaoImpl.queryCellsByTechnologyImpl, casting its argument to c_2.
 */
package app.manta;

import cz.lorrolin.netmonster.model.Technology;
import gb.c_2;
import mu.l_2;

public final class CellsByNbTechnologyFlowQuery implements l_2 {

    public final String sql;
    public final long nb;
    public final int mcc;
    public final int mnc;
    public final CellDaoImpl dao;
    public final Technology technology;

    public CellsByNbTechnologyFlowQuery(String sql, long nb, int mcc, int mnc, CellDaoImpl dao, Technology technology) {
        this.sql = sql;
        this.nb = nb;
        this.mcc = mcc;
        this.mnc = mnc;
        this.dao = dao;
        this.technology = technology;
    }

    @Override
    public final Object invoke(Object obj) {
        // The four placeholders take nb, mcc, mnc and technology in that order;
        // CellsByNbTechnologyQuery sends the same SQL to queryCellsWithMeasurementsImpl.
        return CellDaoImpl.queryCellsByTechnologyImpl("SELECT * FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ? AND technology = ?", this.nb, this.mcc, this.mnc, this.dao, this.technology, (c_2) obj);
    }

}
