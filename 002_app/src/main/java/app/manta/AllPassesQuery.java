/*
 * Runs the unfiltered SELECT over manta_pass by forwarding it with the invoke argument to
 * MantaPassDaoImpl.queryPassList.
 */
package app.manta;

import gb.c_2;
import mu.l_2;

public final class AllPassesQuery implements l_2 {

    public final String sql;

    public AllPassesQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public final Object invoke(Object obj) {
        return MantaPassDaoImpl.queryPassList("SELECT * FROM manta_pass", (c_2) obj);
    }

}
