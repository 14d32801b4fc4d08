/*
 * Declares the Room queries over manta_cell: deletes by nb, mcc and mnc, by operator pair or by
 * id; inserts of measurement entities and cell rows; and lookups by key, bucket, technology,
 * bounding box or summed ta. Methods taking a Continuation are suspend calls whose result reaches
 * that continuation. observeCells instead returns a Flow that Room re-queries when the tables it
 * reads change.
 */
package app.manta;

import java.util.List;

import cz.lorrolin.netmonster.model.Technology;

import app.db.CalibrationCell;
import app.db.MantaBundle;
import app.db.MantaE;
import app.db.MantaRoot;
import app.db.MeasurementEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

@Dao
public interface CellDao {

    /**
     * Matches every technology for the given nb, mcc and mnc, unlike the lookups below that also
     * filter on technology.
     */
    @Query("DELETE FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    @Nullable
    Object deleteCells(long nb, int mcc, int mnc, @NotNull Continuation<? super Unit> continuation);

    /**
     * Unlike insertCellRow, this sets an explicit onConflict strategy and returns no row id.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insertCells(@NotNull MeasurementEntity measurementEntity, @NotNull Continuation<? super Unit> continuation);

    /**
     * DISTINCT collapses rows that share mcc, mnc, nb and technology, so cells differing only in
     * position or bucket come back once.
     */
    @Query("SELECT DISTINCT mcc, mnc, nb, technology FROM manta_cell")
    @Nullable
    Object getDistinctCells(@NotNull Continuation<? super List<MantaRoot>> continuation);

    /**
     * Returns one bundle; when no row matches all six keys, Room yields null.
     */
    @Query("SELECT * FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc AND lat_bucket = :latBucket AND lon_bucket = :lonBucket and technology = :technology")
    @Transaction
    @Nullable
    Object findCellByBuckets(long nb, int mcc, int mnc, int latBucket, int lonBucket, @NotNull Technology technology, @NotNull Continuation<? super MantaBundle> continuation);

    @Query("SELECT * FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc AND technology = :technology")
    @Transaction
    @Nullable
    Object findCellsByTechnology(long nb, int mcc, int mnc, @NotNull Technology technology, @NotNull Continuation<? super List<MantaBundle>> continuation);

    /**
     * Returns the new row's id as a Long through the continuation.
     */
    @Insert
    @Nullable
    Object insertCellRow(@NotNull MantaE mantaCell, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT * FROM manta_cell WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc AND technology = :technology")
    @Transaction
    @NotNull
    Flow<List<MantaBundle>> observeCells(long nb, int mcc, int mnc, @NotNull Technology technology);

    /**
     * BETWEEN includes both ends, so with minLat 50.0 and maxLat 50.1 a cell at exactly 50.1 is
     * kept; nb != :nb drops rows of the reference nb itself.
     */
    @Query("SELECT * FROM manta_cell WHERE lat BETWEEN :minLat AND :maxLat AND lon BETWEEN :minLon AND :maxLon AND mcc = :mcc AND mnc = :mnc AND nb != :nb AND technology = :technology")
    @Transaction
    @Nullable
    Object findCellsInRange(double minLat, double maxLat, double minLon, double maxLon, int mcc, int mnc, long nb, @NotNull Technology technology, @NotNull Continuation<? super List<MantaBundle>> continuation);

    @Query("DELETE FROM manta_cell WHERE mcc = :mcc AND mnc = :mnc")
    @Nullable
    Object deleteCellsByMccMnc(int mcc, int mnc, @NotNull Continuation<? super Unit> continuation);

    /**
     * Covers LTE (stored id 2) only and keeps groups with four or more rows. It returns at most ten,
     * highest tas first.
     */
    @Query("SELECT COUNT(id) count, nb, mcc, mnc, (SELECT SUM(ta) FROM manta_measurement WHERE manta_id = id) tas FROM manta_cell WHERE technology = 2 AND EXISTS(SELECT 1 FROM manta_measurement WHERE manta_id = id AND ta >= 1) GROUP BY nb, mcc, mnc, technology HAVING count > 3 ORDER BY tas DESC LIMIT 10")
    @Nullable
    Object findTopCellsByTas(@NotNull Continuation<? super List<CalibrationCell>> continuation);

    @Query("DELETE FROM manta_cell WHERE id = :id")
    @Nullable
    Object deleteCellById(long id, @NotNull Continuation<? super Unit> continuation);

}
