/*
 * Wraps one DefaultVelocityStrategy, created at construction, and forwards position samples,
 * velocity queries and resets to it unchanged. calculateVelocity passes a value that e0_2.a builds
 * from two Float.MAX_VALUE arguments, while computeVelocity takes that argument from the caller.
 */
package app.velocity;

import f2.y0_2;

import h4.e0_2;

import annotations.l_2;

@y0_2(parameters = 0)
public final class VelocityTracker {
    public static final int STABLE_BITS = 8;
    @l_2
    public final VelocityStrategy strategy;

    public VelocityTracker() {
        // The field is final, so getStrategy returns this same instance for the tracker's whole
        // life.
        this.strategy = new DefaultVelocityStrategy();
    }

    public final void addPosition(long timeMillis, long position) {
        this.strategy.addPosition(timeMillis, position);
    }

    public final long calculateVelocity() {
        // No upper bound on the resulting velocity.
        return this.strategy.calculateVelocity(e0_2.a(Float.MAX_VALUE, Float.MAX_VALUE));
    }

    public final long computeVelocity(long maximumVelocity) {
        return this.strategy.calculateVelocity(maximumVelocity);
    }

    @l_2
    public final VelocityStrategy getStrategy() {
        return this.strategy;
    }

    public final void resetStrategy() {
        this.strategy.reset();
    }
}
