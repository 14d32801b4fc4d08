/*
 * Stateless two-argument callback that forwards to LogFiltersComposables.CloseIconContent and
 * returns its result.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

/**
 * Two-arg lambda that delegates to {@code LogFiltersComposables.CloseIconContent}.
 */
public final class ConfigBlockLambda implements p_2 {

    public ConfigBlockLambda() {}

    /**
     * Takes an int that is never stored or read.
     */
    public ConfigBlockLambda(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogFiltersComposables.CloseIconContent((j0_2) p1, (Integer) p2);
    }
}
