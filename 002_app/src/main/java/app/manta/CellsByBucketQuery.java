/*
 * Captures the key, bucket and technology values for the six-placeholder cell lookup, so invoke
 * can later pass them, with its argument cast to c_2, to CellDaoImpl.queryCellByKeyImpl.
 */
package app.manta;

import cz.lorrolin.netmonster.model.Technology;
import gb.c_2;
import mu.l_2;

public final class CellsByBucketQuery implements l_2 {

    public final String sql;
    public final long nb;
    public final int mcc;
    public final int mnc;
    public final int latBucket;
    public final int lonBucket;
    public final CellDaoImpl dao;
    public final Technology technology;

    public CellsByBucketQuery(String sql, long nb, int mcc, int mnc, int latBucket, int lonBucket, CellDaoImpl dao, Technology technology) {
        this.sql = sql;
        this.nb = nb;
        this.mcc = mcc;
        this.mnc = mnc;
        this.latBucket = latBucket;
        this.lonBucket = lonBucket;
        this.dao = dao;
        this.technology = technology;
    }

    @Override
    public final Object invoke(Object obj) {
        // The placeholders expect nb, mcc, mnc, lat_bucket, lon_bucket and technology in that
        // order; the dao is passed between the buckets and technology.
        return CellDaoImpl.queryCellByKeyImpl("SELECT * FROM manta_cell WHERE nb = ? AND mcc = ? AND mnc = ? AND lat_bucket = ? AND lon_bucket = ? and technology = ?", this.nb, this.mcc, this.mnc, this.latBucket, this.lonBucket, this.dao, this.technology, (c_2) obj);
    }

}
