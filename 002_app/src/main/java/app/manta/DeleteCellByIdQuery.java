/*
 * Deletes manta_cell rows whose id equals the stored id, forwarding it with the c_2-cast argument
 * to CellDaoImpl.execDeleteById.
 */
package app.manta;

import gb.c_2;
import mu.l_2;

public final class DeleteCellByIdQuery implements l_2 {

    public final String sql;
    public final long id;

    public DeleteCellByIdQuery(String sql, long id) {
        this.sql = sql;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        return CellDaoImpl.execDeleteById("DELETE FROM manta_cell WHERE id = ?", this.id, (c_2) obj);
    }

}
