package app.manta;

import gb.c_2;
import mu.l_2;

/**
 * Takes no parameters and covers LTE (stored id 2) groups with more than three rows. At most ten come
 * back, ordered by summed ta.
 */
public final class TopCellsByTasQuery implements l_2 {

    public final String sql;

    public TopCellsByTasQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public final Object invoke(Object obj) {
        return CellDaoImpl.queryTopCellCountsImpl("SELECT COUNT(id) count, nb, mcc, mnc, (SELECT SUM(ta) FROM manta_measurement WHERE manta_id = id) tas FROM manta_cell WHERE technology = 2 AND EXISTS(SELECT 1 FROM manta_measurement WHERE manta_id = id AND ta >= 1) GROUP BY nb, mcc, mnc, technology HAVING count > 3 ORDER BY tas DESC LIMIT 10", (c_2) obj);
    }

}
