/*
 * Binds a dao and a c_2 value so invoke can pass them, with the h1_2-cast argument, to
 * CellDaoImpl.fetchMeasurementsFromMap.
 */
package app.manta;

import gb.c_2;
import k0.h1_2;
import mu.l_2;

public final class ReadCellQuery implements l_2 {

    public final CellDaoImpl dao;
    public final c_2 database;

    public ReadCellQuery(CellDaoImpl dao, c_2 database) {
        this.dao = dao;
        this.database = database;
    }

    @Override
    public final Object invoke(Object obj) {
        return CellDaoImpl.fetchMeasurementsFromMap(this.dao, this.database, (h1_2) obj);
    }

}
