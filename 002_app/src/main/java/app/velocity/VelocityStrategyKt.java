/*
 * Factory that returns a new DefaultVelocityStrategy, typed as VelocityStrategy, on each call.
 */
package app.velocity;

import annotations.l_2;

public final class VelocityStrategyKt {
    @l_2
    public static final VelocityStrategy createVelocityStrategy() {
        return new DefaultVelocityStrategy();
    }
}
