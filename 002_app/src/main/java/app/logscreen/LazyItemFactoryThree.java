/*
 * Stateless lazy-item callback that casts its three arguments and hands them unchanged to
 * LogFiltersComposables.TechnologyFilterItem, returning its result.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.i_2;
import t1.j0_2;
import mu.q_2;

public final class LazyItemFactoryThree implements q_2 {

    public LazyItemFactoryThree() {}

    public LazyItemFactoryThree(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return LogFiltersComposables.TechnologyFilterItem((i_2) p1, (j0_2) p2, (Integer) p3);
    }
}
