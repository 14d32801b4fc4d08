/*
 * Row type for MantaDao.getCalibrationCandidates: one cell key of nb, mcc and mnc plus how many
 * manta_cell rows share that key. Each field's name attribute matches a column alias of that
 * query, which also selects tas, a column this class has no field for. equals compares all four
 * fields, so the same key with a different count is a different value.
 */
package cz.lorrolin.kotlin.manta.db;

import Y3.l;
import Y3.m;

import androidx.privacysandbox.ads.adservices.adselection.w;

public final class CalibrationCell {
    @androidx.room.i(name = "nb")
    private final long nb;

    @androidx.room.i(name = "mcc")
    private final int mcc;

    @androidx.room.i(name = "mnc")
    private final int mnc;

    /**
     * Filled from COUNT(id) aliased count; the query keeps only groups where it exceeds 3, so rows
     * it returns hold 4 or more.
     */
    @androidx.room.i(name = "count")
    private final int count;

    public CalibrationCell(long nb, int mcc, int mnc, int count) {
        this.nb = nb;
        this.mcc = mcc;
        this.mnc = mnc;
        this.count = count;
    }

    /**
     * Bit 1 keeps nb, 2 mcc, 4 mnc and 8 count from calibrationCell; with mask 7 only count comes
     * from the argument. obj is ignored.
     */
    public static CalibrationCell copy$default(CalibrationCell calibrationCell, long nb, int mcc, int mnc, int count, int mask, Object obj) {
        if ((mask & 1) != 0) {
            nb = calibrationCell.nb;
        }
        long newNb = nb;
        if ((mask & 2) != 0) {
            mcc = calibrationCell.mcc;
        }
        int newMcc = mcc;
        if ((mask & 4) != 0) {
            mnc = calibrationCell.mnc;
        }
        int newMnc = mnc;
        if ((mask & 8) != 0) {
            count = calibrationCell.count;
        }
        return calibrationCell.copy(newNb, newMcc, newMnc, count);
    }

    public final long component1() {
        return this.nb;
    }

    public final int component2() {
        return this.mcc;
    }

    @l
    public final CalibrationCell copy(long nb, int mcc, int mnc, int count) {
        return new CalibrationCell(nb, mcc, mnc, count);
    }

    public boolean equals(@m Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalibrationCell)) {
            return false;
        }
        CalibrationCell calibrationCell = (CalibrationCell) obj;
        return this.nb == calibrationCell.nb && this.mcc == calibrationCell.mcc && this.mnc == calibrationCell.mnc && this.count == calibrationCell.count;
    }

    public final int component3() {
        return this.mnc;
    }

    public final int component4() {
        return this.count;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getMcc() {
        return this.mcc;
    }

    public final int getMnc() {
        return this.mnc;
    }

    public final long getNb() {
        return this.nb;
    }

    /**
     * nb goes through w.a while the int fields are added directly, each step multiplied by 31 in
     * the order equals checks them.
     */
    public int hashCode() {
        return (((((w.a(this.nb) * 31) + this.mcc) * 31) + this.mnc) * 31) + this.count;
    }

    @l
    public String toString() {
        return "CalibrationCell(nb=" + this.nb + ", mcc=" + this.mcc + ", mnc=" + this.mnc + ", count=" + this.count + ")";
    }
}
