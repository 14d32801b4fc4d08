/*
 * Calls LogFiltersScreenKt.countryItem with a captured LogFiltersUiState.Country, the
 * LogFiltersUiState and a p_2 callback, followed by the item's cast arguments.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.i_2;
import app.log.vm.LogFiltersUiState;
import mu.p_2;
import mu.q_2;
import t1.j0_2;

/**
 * Lazy item lambda that delegates to {@code LogFiltersScreenKt.countryItem}.
 */
public final class NestedItemsLambda implements q_2 {
    /**
     * The field is final, so an instance is tied to a single Country for its lifetime.
     */
    public final LogFiltersUiState.Country builder;
    public final LogFiltersUiState config;
    public final p_2 content;

    public NestedItemsLambda(LogFiltersUiState.Country builder, LogFiltersUiState config, p_2 content) {
        this.builder = builder;
        this.config = config;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return LogFiltersScreenKt.countryItem(this.builder, this.config, this.content, (i_2) p1, (j0_2) p2, (Integer) p3);
    }
}
