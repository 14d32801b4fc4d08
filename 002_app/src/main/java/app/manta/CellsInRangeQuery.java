/*
 * Captures a latitude and longitude box plus operator, excluded nb and technology, so invoke can
 * pass them, with its argument cast to c_2, to CellDaoImpl.queryCellsInBoundsImpl.
 */
package app.manta;

import cz.lorrolin.netmonster.model.Technology;
import gb.c_2;
import mu.l_2;

public final class CellsInRangeQuery implements l_2 {

    public final String sql;
    /**
     * The min and max bounds become BETWEEN ends, so min must not exceed max or the box matches
     * nothing; minLat 50.2 with maxLat 50.1 returns no rows.
     */
    public final double minLat;
    public final double maxLat;
    public final double minLon;
    public final double maxLon;
    public final int mcc;
    public final int mnc;
    public final long nb;
    public final CellDaoImpl dao;
    public final Technology technology;

    public CellsInRangeQuery(String sql, double minLat, double maxLat, double minLon, double maxLon, int mcc, int mnc, long nb, CellDaoImpl dao, Technology technology) {
        this.sql = sql;
        this.minLat = minLat;
        this.maxLat = maxLat;
        this.minLon = minLon;
        this.maxLon = maxLon;
        this.mcc = mcc;
        this.mnc = mnc;
        this.nb = nb;
        this.dao = dao;
        this.technology = technology;
    }

    @Override
    public final Object invoke(Object obj) {
        return CellDaoImpl.queryCellsInBoundsImpl("SELECT * FROM manta_cell WHERE lat BETWEEN ? AND ? AND lon BETWEEN ? AND ? AND mcc = ? AND mnc = ? AND nb != ? AND technology = ?", this.minLat, this.maxLat, this.minLon, this.maxLon, this.mcc, this.mnc, this.nb, this.dao, this.technology, (c_2) obj);
    }

}
