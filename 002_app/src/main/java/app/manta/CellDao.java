package app.manta;

import java.util.List;

import cz.lorrolin.netmonster.model.Technology;

import app.db.CalibrationCell;
import app.db.MantaBundle;
import app.db.MantaCell;
import app.db.MantaRoot;
import app.db.MeasurementEntity;

import kv.i_2;

import lt.p2_2;

import pa.a1_2;
import pa.k2_2;
import pa.l0_2;
import pa.n_2;

import annotations.l_2;
import annotations.m_2;

import xt.f_2;

@n_2
public interface CellDao {

    /**
     * Removes every row for this nb, mcc and mnc, across all technologies and buckets.
     */
    @a1_2("DELETE FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    @m_2
    Object deleteCells(long nb, int mcc, int mnc, @l_2 f_2<? super p2_2> continuation);

    @l0_2(onConflict = 1)
    @m_2
    Object insertCells(@l_2 MeasurementEntity measurementEntity, @l_2 f_2<? super p2_2> continuation);

    @a1_2("SELECT DISTINCT mcc, mnc, nb, technology FROM manta_cell")
    @m_2
    Object getDistinctCells(@l_2 f_2<? super List<MantaRoot>> continuation);

    /**
     * Exact match on all six keys, so at most the rows for one bucket cell come back.
     */
    @a1_2("SELECT * FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc AND lat_bucket = :latBucket AND lon_bucket = :lonBucket and technology = :technology")
    @k2_2
    @m_2
    Object findCellByBuckets(long nb, int mcc, int mnc, int latBucket, int lonBucket, @l_2 Technology technology, @l_2 f_2<? super MantaBundle> continuation);

    @a1_2("SELECT * FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc AND technology = :technology")
    @k2_2
    @m_2
    Object findCellsByTechnology(long nb, int mcc, int mnc, @l_2 Technology technology, @l_2 f_2<? super List<MantaBundle>> continuation);

    @l0_2
    @m_2
    Object insertCellRow(@l_2 MantaCell mantaCell, @l_2 f_2<? super Long> continuation);

    /**
     * Returns a stream rather than taking a continuation, so it needs no suspending caller.
     */
    @a1_2("SELECT * FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc AND technology = :technology")
    @k2_2
    @l_2
    i_2<List<MantaBundle>> observeCells(long nb, int mcc, int mnc, @l_2 Technology technology);

    /**
     * BETWEEN is inclusive at both ends, and a swapped min and max matches nothing. The given nb
     * itself is excluded.
     */
    @a1_2("SELECT * FROM manta_cell WHERE lat BETWEEN :minLat AND :maxLat AND lon BETWEEN :minLon AND :maxLon AND mcc = :mcc AND mnc = :mnc AND nb != :nb AND technology = :technology")
    @k2_2
    @m_2
    Object findCellsInRange(double minLat, double maxLat, double minLon, double maxLon, int mcc, int mnc, long nb, @l_2 Technology technology, @l_2 f_2<? super List<MantaBundle>> continuation);

    @a1_2("DELETE FROM manta_cell WHERE mcc = :mcc AND mnc = :mnc")
    @m_2
    Object deleteCellsByMccMnc(int mcc, int mnc, @l_2 f_2<? super p2_2> continuation);

    /**
     * Covers technology 'l' only and keeps groups with four or more rows. It returns at most ten,
     * highest tas first.
     */
    @a1_2("SELECT COUNT(id) count, nb, mcc, mnc, (SELECT SUM(ta) FROM manta_measurement WHERE manta_id = id) tas FROM manta_cell WHERE technology = 'l' AND EXISTS(SELECT SUM(ta) FROM manta_measurement WHERE manta_id = id AND ta >= 1) GROUP BY nb, mcc, mnc, technology HAVING count > 3 ORDER BY tas DESC LIMIT 10")
    @m_2
    Object findTopCellsByTas(@l_2 f_2<? super List<CalibrationCell>> continuation);

    @a1_2("DELETE FROM manta_cell WHERE id = :id")
    @m_2
    Object deleteCellById(long id, @l_2 f_2<? super p2_2> continuation);

}
