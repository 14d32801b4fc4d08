/*
 * Stateless three-argument item callback that keeps no fields and returns
 * LogFiltersComposables.CarrierFilterItem applied to its cast arguments.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.i_2;
import t1.j0_2;
import mu.q_2;

public final class LazyItemFactoryTwo implements q_2 {

    public LazyItemFactoryTwo() {}

    public LazyItemFactoryTwo(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return LogFiltersComposables.CarrierFilterItem((i_2) p1, (j0_2) p2, (Integer) p3);
    }
}
