/*
 * Stateless two-argument callback that forwards to LogFiltersComposables.CheckIconContent and
 * returns whatever it returns.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

/**
 * Two-arg lambda that delegates to {@code LogFiltersComposables.CheckIconContent}.
 */
public final class ConfigProvider implements p_2 {

    public ConfigProvider() {}

    /**
     * The int parameter is discarded and no state is kept.
     */
    public ConfigProvider(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogFiltersComposables.CheckIconContent((j0_2) p1, (Integer) p2);
    }
}
