/*
 * Holds a LogFiltersUiState and an l_2 callback so that each lazy-item call reuses them together
 * with its own three arguments.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.i_2;
import app.log.vm.LogFiltersUiState;
import mu.l_2;
import t1.j0_2;
import mu.q_2;

/**
 * Lazy item lambda that delegates to {@code LogFiltersScreenKt.knownFilterItem}.
 */
public final class LazyItemsLambda implements q_2 {
    public final LogFiltersUiState config;
    public final l_2 callback;

    public LazyItemsLambda(LogFiltersUiState config, l_2 callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The captured values come before the cast i_2, j0_2 and Integer arguments.
        return LogFiltersScreenKt.knownFilterItem(this.config, this.callback, (i_2) p1, (j0_2) p2, (Integer) p3);
    }
}
