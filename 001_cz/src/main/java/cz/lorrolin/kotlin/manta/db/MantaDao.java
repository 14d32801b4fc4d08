/*
 * Room access contract for the cell store: insert cells and their measurement row, look cells up
 * by key, by bounding box or by exact lat/lon buckets, stream cells for a key as a Flow, delete by
 * id, by mcc and mnc, or by full key, and rank calibration candidates. Every method except
 * observeCells suspends, taking a continuation last.
 */
package cz.lorrolin.kotlin.manta.db;

import Y3.m;

import androidx.room.I;
import androidx.room.Y;
import androidx.room.l;

import java.util.List;

import kotlin.O0;
import kotlin.coroutines.d;

@l
public interface MantaDao {
    /**
     * Groups manta_cell rows by nb, mcc and mnc, keeps groups with more than 3 rows that have a
     * measurement with ta of at least 1, orders by summed ta in tas, highest first, and returns at
     * most 10.
     */
    @Y("SELECT COUNT(id) count, nb, mcc, mnc, (SELECT SUM(ta) FROM manta_measurement WHERE manta_id = id) tas FROM manta_cell WHERE EXISTS(SELECT 1 FROM manta_measurement WHERE manta_id = id AND ta >= 1) GROUP BY nb, mcc, mnc HAVING count > 3 ORDER BY tas DESC LIMIT 10")
    @m
    Object getCalibrationCandidates(@Y3.l d<? super List<CalibrationCell>> continuation);

    @I
    @m
    Object insertCell(@Y3.l MantaCell mantaCell, @Y3.l d<? super Long> continuation);

    @Y("SELECT DISTINCT mcc, mnc, nb FROM manta_cell")
    @m
    Object getDistinctCellKeys(@Y3.l d<? super List<MantaRoot>> continuation);

    /**
     * BETWEEN makes both box edges inclusive; results keep the given mcc and mnc but exclude rows
     * whose nb equals the one passed.
     */
    @Y("SELECT * FROM manta_cell WHERE lat BETWEEN :minLat AND :maxLat AND lon BETWEEN :minLon AND :maxLon AND mcc = :mcc AND mnc = :mnc AND nb != :nb")
    @m
    Object findNeighborCells(double minLat, double maxLat, double minLon, double maxLon, int mcc, int mnc, long nb, @Y3.l d<? super List<MantaBundle>> continuation);

    @Y("SELECT * FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc AND lat_bucket = :latBucket AND lon_bucket = :lonBucket")
    @m
    Object findCellByBuckets(long nb, int mcc, int mnc, int latBucket, int lonBucket, @Y3.l d<? super MantaBundle> continuation);

    /**
     * manta_id is the measurement table's primary key, so each cell holds at most one measurement
     * row and onConflict governs a second insert for it.
     */
    @I(onConflict = 1)
    @m
    Object insertMeasurement(@Y3.l MantaMeasurement mantaMeasurement, @Y3.l d<? super O0> continuation);

    @Y3.l
    @Y("SELECT * FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    kotlinx.coroutines.flow.i<List<MantaBundle>> observeCells(long nb, int mcc, int mnc);

    @Y("SELECT * FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    @m
    Object findCells(long nb, int mcc, int mnc, @Y3.l d<? super List<MantaBundle>> continuation);

    @Y("DELETE FROM manta_cell WHERE id = :id")
    @m
    Object deleteCellById(long id, @Y3.l d<? super O0> continuation);

    @Y("DELETE FROM manta_cell WHERE mcc = :mcc AND mnc = :mnc")
    @m
    Object deleteCellsByMccMnc(int mcc, int mnc, @Y3.l d<? super O0> continuation);

    @Y("DELETE FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    @m
    Object deleteCells(long nb, int mcc, int mnc, @Y3.l d<? super O0> continuation);
}
