/*
 * Supplies lazy-list item content by calling LogFiltersScreenKt.technologiesItem with the filter
 * state and p_2 callback fixed at construction, plus the per-item arguments.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.i_2;
import app.log.vm.LogFiltersUiState;
import mu.p_2;
import mu.q_2;
import t1.j0_2;

/**
 * Lazy item lambda that delegates to {@code LogFiltersScreenKt.technologiesItem}.
 */
public final class IndexedItemsLambda implements q_2 {
    public final LogFiltersUiState config;
    public final p_2 content;

    public IndexedItemsLambda(LogFiltersUiState config, p_2 content) {
        this.config = config;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the per-item arguments in order; an argument of the wrong type throws
        // ClassCastException.
        return LogFiltersScreenKt.technologiesItem(this.config, this.content, (i_2) p1, (j0_2) p2, (Integer) p3);
    }
}
