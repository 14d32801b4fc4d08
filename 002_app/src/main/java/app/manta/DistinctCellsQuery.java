/*
 * Runs the distinct mcc, mnc, nb and technology select over manta_cell through
 * CellDaoImpl.queryDistinctCellsImpl, passing the dao and the c_2-cast argument.
 */
package app.manta;

import gb.c_2;
import mu.l_2;

public final class DistinctCellsQuery implements l_2 {

    public final String sql;
    public final CellDaoImpl dao;

    public DistinctCellsQuery(String sql, CellDaoImpl dao) {
        this.sql = sql;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        return CellDaoImpl.queryDistinctCellsImpl("SELECT DISTINCT mcc, mnc, nb, technology FROM manta_cell", this.dao, (c_2) obj);
    }

}
