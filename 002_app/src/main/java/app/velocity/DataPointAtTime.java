/*
 * A mutable pair of a long time and a float data point, with value-based equality, hashing,
 * copying and component accessors. The setters change a point in place, so a point stored in a
 * hash-based set or map stops being found there once either field changes.
 */
package app.velocity;

import f2.y0_2;

import annotations.l_2;
import annotations.m_2;

@y0_2(parameters = 0)
public final class DataPointAtTime {
    public static final int STABLE_BITS = 8;
    public float dataPoint;
    public long time;

    public DataPointAtTime(long time, float dataPoint) {
        this.time = time;
        this.dataPoint = dataPoint;
    }

    public static DataPointAtTime copy$default(DataPointAtTime dataPointAtTime, long time, float dataPoint, int mask, Object unused) {
        // Each set bit of mask marks an omitted argument that keeps the current value.
        if ((mask & 1) != 0) time = dataPointAtTime.time;
        if ((mask & 2) != 0) dataPoint = dataPointAtTime.dataPoint;
        // Always builds a new point; the source point keeps its fields.
        return dataPointAtTime.copy(time, dataPoint);
    }

    public final long component1() {
        return this.time;
    }

    public final float component2() {
        return this.dataPoint;
    }

    @l_2
    public final DataPointAtTime copy(long time, float dataPoint) {
        return new DataPointAtTime(time, dataPoint);
    }

    public final float getDataPoint() {
        return this.dataPoint;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setDataPoint(float dataPoint) {
        this.dataPoint = dataPoint;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    @Override
    @l_2
    public String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ')';
    }

    @Override
    public int hashCode() {
        // The time's hash is multiplied by 31 and the float's hash is added. For example, time 2
        // with dataPoint 0.0f gives 62, since Long.hashCode(2) is 2 and Float.hashCode(0.0f) is 0.
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    @Override
    public boolean equals(@m_2 Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DataPointAtTime)) return false;
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        // Float.compare is used rather than ==, so NaN equals NaN while 0.0f and -0.0f differ.
        // This matches Float.hashCode in hashCode, keeping equal points' hashes equal.
        return this.time == dataPointAtTime.time && Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }
}
