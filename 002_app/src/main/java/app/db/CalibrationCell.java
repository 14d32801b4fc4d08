/*
 * Immutable value of an nb id, an mcc, an mnc and a count, each field bound to the column name in
 * its ColumnInfo annotation. copy and copy$default build altered instances, and equals, hashCode
 * and toString each cover all four fields.
 */
package app.db;

import androidx.compose.runtime.internal.StabilityInferred;

import androidx.room.ColumnInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class CalibrationCell {
    public static final int $stable = 0;
    @ColumnInfo(name = "count")
    public final int count;
    @ColumnInfo(name = "mcc")
    public final int mcc;
    @ColumnInfo(name = "mnc")
    public final int mnc;
    @ColumnInfo(name = "nb")
    public final long nbId;

    // Each set bit of the mask keeps the current value instead of the given argument.
    public static CalibrationCell copy$default(CalibrationCell calibrationCell, long nbId, int mcc, int mnc, int count, int mask, Object unused) {
        // Example: mask 5 (bits 1 and 4) keeps nbId and mnc from the original, while mcc and count
        // come from the arguments.
        if ((mask & 1) != 0) {
            nbId = calibrationCell.nbId;
        }
        if ((mask & 2) != 0) {
            mcc = calibrationCell.mcc;
        }
        if ((mask & 4) != 0) {
            mnc = calibrationCell.mnc;
        }
        if ((mask & 8) != 0) {
            count = calibrationCell.count;
        }
        return calibrationCell.copy(nbId, mcc, mnc, count);
    }

    /**
     * The componentN accessors return the fields in constructor order: nbId, mcc, mnc, count.
     */
    public final long component1() {
        return this.nbId;
    }

    public final int component2() {
        return this.mcc;
    }

    public final int component3() {
        return this.mnc;
    }

    public final int component4() {
        return this.count;
    }

    @NotNull
    public final CalibrationCell copy(long nbId, int mcc, int mnc, int count) {
        return new CalibrationCell(nbId, mcc, mnc, count);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalibrationCell)) {
            return false;
        }
        CalibrationCell calibrationCell = (CalibrationCell) obj;
        // Equality compares every field, so it agrees with hashCode and instances with equal
        // fields collide as map or set keys.
        return this.nbId == calibrationCell.nbId && this.mcc == calibrationCell.mcc && this.mnc == calibrationCell.mnc && this.count == calibrationCell.count;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, and int arithmetic wraps on
        // overflow. Example: nbId 1, mcc 2, mnc 3 and count 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return (((((Long.hashCode(this.nbId) * 31) + Integer.hashCode(this.mcc)) * 31) + Integer.hashCode(this.mnc)) * 31) + Integer.hashCode(this.count);
    }

    @Override
    @NotNull
    public String toString() {
        return "CalibrationCell(nb=" + this.nbId + ", mcc=" + this.mcc + ", mnc=" + this.mnc + ", count=" + this.count + ")";
    }

    /**
     * No checks are made, so any long or int, negatives included, is stored as given.
     */
    public CalibrationCell(long nbId, int mcc, int mnc, int count) {
        this.nbId = nbId;
        this.mcc = mcc;
        this.mnc = mnc;
        this.count = count;
    }

    public final long getNbId() {
        return this.nbId;
    }

    public final int getMcc() {
        return this.mcc;
    }

    public final int getMnc() {
        return this.mnc;
    }

    public final int getCount() {
        return this.count;
    }
}
