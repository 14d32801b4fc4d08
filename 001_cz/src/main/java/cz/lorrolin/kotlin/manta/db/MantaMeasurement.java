/*
 * Immutable Room row for the manta_measurement table. It holds ta, hits and accuracy values, keyed
 * by a cell id that must match an id in MantaCell. The componentN getters, copy and
 * copyWithDefaults give it the shape of a Kotlin data class. copyWithDefaults takes each field
 * either from its arguments or from the source row, chosen by mask bits, then builds the new
 * instance through copy. equals, hashCode and toString all cover the same four fields.
 */
package cz.lorrolin.kotlin.manta.db;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.privacysandbox.ads.adservices.adselection.w;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Rows link to MantaCell through manta_id, and that foreign key column is also declared as an
 * index.
 */
@Entity(
    tableName = "manta_measurement",
    indices = @Index(value = {"manta_id"}),
    foreignKeys = @ForeignKey(entity = MantaCell.class, parentColumns = {"id"}, childColumns = {"manta_id"}, onDelete = 5, onUpdate = 5)
)
public final class MantaMeasurement {
    // manta_id is both the primary key and the foreign key, so each MantaCell can have at most one
    // measurement row; inserting a second row for the same cell id conflicts on the key.
    @PrimaryKey
    @ColumnInfo(name = "manta_id")
    private final long mantaId;

    @ColumnInfo(name = "ta")
    private final int ta;

    @ColumnInfo(name = "hits")
    private final int hits;

    @ColumnInfo(name = "accuracy")
    private final int accuracy;

    public MantaMeasurement(long mantaId, int ta, int hits, int accuracy) {
        this.mantaId = mantaId;
        this.ta = ta;
        this.hits = hits;
        this.accuracy = accuracy;
    }

    public final long component1() {
        return this.mantaId;
    }

    public final int component2() {
        return this.ta;
    }

    public final int component3() {
        return this.hits;
    }

    public final int component4() {
        return this.accuracy;
    }

    public final int getAccuracy() {
        return this.accuracy;
    }

    public final long getMantaId() {
        return this.mantaId;
    }

    public final int getTa() {
        return this.ta;
    }

    public final int getHits() {
        return this.hits;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof cz.lorrolin.kotlin.manta.db.MantaMeasurement)) {
            return false;
        }
        cz.lorrolin.kotlin.manta.db.MantaMeasurement data = (cz.lorrolin.kotlin.manta.db.MantaMeasurement)obj;
        // Equality needs all four fields to match; two rows for the same mantaId with different
        // hits are unequal.
        return this.mantaId == data.mantaId && this.ta == data.ta && this.hits == data.hits && this.accuracy == data.accuracy;
    }

    @Override
    @NotNull
    public String toString() {
        return "MeasurementE(id=" + this.mantaId + ", ta=" + this.ta + ", hits=" + this.hits + ", accuracy=" + this.accuracy + ")";
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the same four fields that equals compares, so equal
        // rows give equal hashes.
        return (((w.a(this.mantaId) * 31 + this.ta) * 31 + this.hits) * 31 + this.accuracy);
    }

    // Each set mask bit replaces the matching argument with the source's value: 0x1 for mantaId,
    // 0x2 for ta, 0x4 for hits and 0x8 for accuracy. For example, mask 0x6 keeps the passed
    // mantaId and accuracy but takes ta and hits from measurement; mask 0 uses every argument as
    // given.
    public static cz.lorrolin.kotlin.manta.db.MantaMeasurement copyWithDefaults(final MantaMeasurement measurement, long mantaId, int ta, int hits, int accuracy, final int mask, final Object o) {
        if ((mask & 0x1) != 0x0) {
            mantaId = measurement.mantaId;
        }
        if ((mask & 0x2) != 0x0) {
            ta = measurement.ta;
        }
        if ((mask & 0x4) != 0x0) {
            hits = measurement.hits;
        }
        if ((mask & 0x8) != 0x0) {
            accuracy = measurement.accuracy;
        }
        return measurement.copy(mantaId, ta, hits, accuracy);
    }

    @NotNull
    public final MantaMeasurement copy(final long mantaId, final int ta, final int hits, final int accuracy) {
        // Always returns a fresh instance and never modifies this one.
        return new MantaMeasurement(mantaId, ta, hits, accuracy);
    }
}
