/*
 * Contract for velocity calculation: implementations accept timed positions or pointer input,
 * compute a velocity from a maximum argument, and reset.
 */
package app.velocity;

import f3.b0_2;

import annotations.l_2;

public interface VelocityStrategy {
    long calculateVelocity(long maximumVelocity);

    void addPointer(@l_2 b0_2 positionSource, long value);

    void addPosition(long timeMillis, long position);

    void reset();
}
