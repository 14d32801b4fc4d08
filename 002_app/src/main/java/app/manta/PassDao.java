/*
 * Declares the Room operations on manta_pass: delete and count by nb, mcc and mnc, observation of
 * all rows or of that count, and a plain insert.
 */
package app.manta;

import java.util.List;

import app.db.PassEntity;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

@Dao
public interface PassDao {

    @Query("DELETE FROM manta_pass WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    @Nullable
    Object deletePasses(long nb, int mcc, int mnc, @NotNull Continuation<? super Unit> continuation);

    /**
     * Blocks the caller for one count; observeCountPasses runs the same SQL as a Flow that
     * re-emits when manta_pass changes.
     */
    @Query("SELECT COUNT(*) FROM manta_pass WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    int countPasses(long nb, int mcc, int mnc);

    @Query("SELECT * FROM manta_pass")
    @NotNull
    Flow<List<PassEntity>> observeAllPasses();

    @Query("SELECT COUNT(*) FROM manta_pass WHERE nb = :nb AND mcc = :mcc AND mnc = :mnc")
    @NotNull
    Flow<Integer> observeCountPasses(long nb, int mcc, int mnc);

    /**
     * Sets no onConflict, so Room's default abort strategy applies.
     */
    @Insert
    @Nullable
    Object insertPass(@NotNull PassEntity passEntity, @NotNull Continuation<? super Unit> continuation);

}
