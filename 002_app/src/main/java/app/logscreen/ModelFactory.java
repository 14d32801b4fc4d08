/*
 * Stateless two-argument callback; every instance behaves the same, since neither constructor
 * stores anything.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

/**
 * Two-arg lambda that delegates to {@code LogFiltersComposables.LogFiltersTopAppBar}.
 */
@SuppressWarnings("unchecked")
public final class ModelFactory implements p_2 {

    public ModelFactory() {}

    public ModelFactory(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        // The second argument must be an Integer or null.
        return LogFiltersComposables.LogFiltersTopAppBar((j0_2) p1, (Integer) p2);
    }
}
