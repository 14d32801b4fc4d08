/*
 * Room entity for the manta_measurement table: one row per manta_id, holding a timing advance, a
 * hit count and an accuracy for the linked MantaE row. copy and copy$default derive changed
 * instances, and equals, hashCode and toString cover all four fields.
 */
package app.db;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The foreign key ties manta_id to MantaE's id. The value 5 for onDelete and onUpdate is Room's
 * CASCADE, so deleting or re-keying the parent row deletes or updates this row too. The index on
 * manta_id serves lookups through that key.
 */
@StabilityInferred(parameters = 1)
@Entity(foreignKeys = {@ForeignKey(childColumns = {"manta_id"}, entity = MantaE.class, onDelete = 5, onUpdate = 5, parentColumns = {"id"})}, indices = {@Index(unique = false, value = {"manta_id"})}, tableName = "manta_measurement")
public final class MeasurementEntity {
    public static final int $stable = 0;
    @ColumnInfo(name = "accuracy")
    public final int accuracy;
    @ColumnInfo(name = "hits")
    public final int hits;
    // manta_id is both the primary key and the foreign key, so each MantaE row has at most one
    // measurement row.
    @ColumnInfo(name = "manta_id")
    @PrimaryKey
    public final long id;
    @ColumnInfo(name = "ta")
    public final int timingAdvance;

    // Each set bit of the mask keeps the current value instead of the given argument.
    public static MeasurementEntity copy$default(MeasurementEntity measurementEntity, long id, int timingAdvance, int hits, int accuracy, int mask, Object unused) {
        // Example: mask 6 (bits 2 and 4) keeps timingAdvance and hits, while id and accuracy come
        // from the arguments.
        if ((mask & 1) != 0) {
            id = measurementEntity.id;
        }
        if ((mask & 2) != 0) {
            timingAdvance = measurementEntity.timingAdvance;
        }
        if ((mask & 4) != 0) {
            hits = measurementEntity.hits;
        }
        if ((mask & 8) != 0) {
            accuracy = measurementEntity.accuracy;
        }
        return measurementEntity.copy(id, timingAdvance, hits, accuracy);
    }

    public final long component1() {
        return this.id;
    }

    public final int component2() {
        return this.timingAdvance;
    }

    public final int component3() {
        return this.hits;
    }

    public final int component4() {
        return this.accuracy;
    }

    @NotNull
    public final MeasurementEntity copy(long id, int timingAdvance, int hits, int accuracy) {
        return new MeasurementEntity(id, timingAdvance, hits, accuracy);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasurementEntity)) {
            return false;
        }
        MeasurementEntity measurementEntity = (MeasurementEntity) obj;
        // Every field is compared, which keeps equality consistent with hashCode.
        return this.id == measurementEntity.id && this.timingAdvance == measurementEntity.timingAdvance && this.hits == measurementEntity.hits && this.accuracy == measurementEntity.accuracy;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold in field order, and overflow wraps silently. Example:
        // id 1, ta 2, hits 3 and accuracy 4 give 31810.
        return (((((Long.hashCode(this.id) * 31) + Integer.hashCode(this.timingAdvance)) * 31) + Integer.hashCode(this.hits)) * 31) + Integer.hashCode(this.accuracy);
    }

    @Override
    @NotNull
    public String toString() {
        return "MeasurementE(id=" + this.id + ", ta=" + this.timingAdvance + ", hits=" + this.hits + ", accuracy=" + this.accuracy + ")";
    }

    // Values are stored as given, with no range checks.
    public MeasurementEntity(long id, int timingAdvance, int hits, int accuracy) {
        this.id = id;
        this.timingAdvance = timingAdvance;
        this.hits = hits;
        this.accuracy = accuracy;
    }

    public final long getId() {
        return this.id;
    }

    public final int getTimingAdvance() {
        return this.timingAdvance;
    }

    public final int getHits() {
        return this.hits;
    }

    public final int getAccuracy() {
        return this.accuracy;
    }
}
