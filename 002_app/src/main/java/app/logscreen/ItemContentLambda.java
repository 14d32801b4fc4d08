/*
 * Builds lazy-list item content by calling LogFiltersScreenKt.offFilterItem with the captured
 * filter state and the one-argument l_2 callback, followed by the cast i_2, j0_2 and Integer
 * arguments.
 */
package app.logscreen;

import app.log.vm.LogFiltersUiState;
import androidx.compose.foundation.lazy.i_2;
import mu.l_2;
import mu.q_2;
import t1.j0_2;

public final class ItemContentLambda implements q_2 {
    public final LogFiltersUiState config;
    public final l_2 content;

    public ItemContentLambda(LogFiltersUiState config, l_2 content) {
        this.config = config;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return LogFiltersScreenKt.offFilterItem(this.config, this.content, (i_2) p1, (j0_2) p2, (Integer) p3);
    }
}
