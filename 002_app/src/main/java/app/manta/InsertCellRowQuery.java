/*
 * Holds a MantaCell and the dao so invoke can insert it through CellDaoImpl.insertCellImpl; unlike
 * the query classes, it carries no SQL text.
 */
package app.manta;

import app.db.MantaCell;
import gb.c_2;
import mu.l_2;

public final class InsertCellRowQuery implements l_2 {

    public final CellDaoImpl dao;
    public final MantaCell mantaCell;

    public InsertCellRowQuery(CellDaoImpl dao, MantaCell mantaCell) {
        this.dao = dao;
        this.mantaCell = mantaCell;
    }

    @Override
    public final Object invoke(Object obj) {
        return CellDaoImpl.insertCellImpl(this.dao, this.mantaCell, (c_2) obj);
    }

}
