package app.db;

import f2.y0_2;

import pa.f0_2;
import pa.j_2;
import pa.k0_2;
import pa.w_2;
import pa.x0_2;

import annotations.l_2;
import annotations.m_2;

/**
 * Nothing here stops several measurements from sharing one manta_id value. Equality compares all
 * four fields, so such rows stay distinct unless ta, hits and accuracy also match.
 */
@y0_2(parameters = 1)
@w_2(foreignKeys = {@f0_2(childColumns = {"manta_id"}, entity = MantaCell.class, onDelete = 5, onUpdate = 5, parentColumns = {"id"})}, indices = {@k0_2(unique = false, value = {"manta_id"})}, tableName = "manta_measurement")
public final class MeasurementEntity {
    public static final int $stable = 0;
    @j_2(name = "accuracy")
    public final int accuracy;
    @j_2(name = "hits")
    public final int hits;
    @j_2(name = "manta_id")
    @x0_2
    public final long id;
    @j_2(name = "ta")
    public final int timingAdvance;

    // Each set bit of the mask keeps the current value instead of the given argument.
    public static MeasurementEntity copy$default(MeasurementEntity measurementEntity, long j, int i, int i2, int i3, int i4, Object obj) {
        // Mask bits: 1 keeps id, 2 keeps ta, 4 keeps hits, 8 keeps accuracy. For example, mask 14
        // replaces only id.
        if ((i4 & 1) != 0) {
            j = measurementEntity.id;
        }
        if ((i4 & 2) != 0) {
            i = measurementEntity.timingAdvance;
        }
        if ((i4 & 4) != 0) {
            i2 = measurementEntity.hits;
        }
        if ((i4 & 8) != 0) {
            i3 = measurementEntity.accuracy;
        }
        return measurementEntity.copy(j, i, i2, i3);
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

    @l_2
    public final MeasurementEntity copy(long j, int i, int i2, int i3) {
        return new MeasurementEntity(j, i, i2, i3);
    }

    @Override
    public boolean equals(@m_2 Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasurementEntity)) {
            return false;
        }
        MeasurementEntity measurementEntity = (MeasurementEntity) obj;
        return this.id == measurementEntity.id && this.timingAdvance == measurementEntity.timingAdvance && this.hits == measurementEntity.hits && this.accuracy == measurementEntity.accuracy;
    }

    @Override
    public int hashCode() {
        // Example: id=1, ta=2, hits=3, accuracy=4 gives ((1*31+2)*31+3)*31+4 = 31810. Overflow
        // wraps silently.
        return (((((Long.hashCode(this.id) * 31) + Integer.hashCode(this.timingAdvance)) * 31) + Integer.hashCode(this.hits)) * 31) + Integer.hashCode(this.accuracy);
    }

    @Override
    @l_2
    public String toString() {
        return "MeasurementE(id=" + this.id + ", ta=" + this.timingAdvance + ", hits=" + this.hits + ", accuracy=" + this.accuracy + ")";
    }

    public MeasurementEntity(long j, int i, int i2, int i3) {
        this.id = j;
        this.timingAdvance = i;
        this.hits = i2;
        this.accuracy = i3;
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
