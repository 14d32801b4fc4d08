/*
 * Captures a LogFiltersUiState, an l_2 callback and two p_2 callbacks, then on each one-argument
 * call hands them and the b1_2 argument to LogFiltersScreenKt.buildLogFilters and returns its
 * result.
 */
package app.logscreen;

import app.log.vm.LogFiltersUiState;
import mu.l_2;
import mu.p_2;
import androidx.compose.foundation.lazy.b1_2;

public final class ItemsLambda implements l_2 {
    public final LogFiltersUiState config;
    public final l_2 callback;
    public final p_2 header;
    public final p_2 footer;

    public ItemsLambda(LogFiltersUiState config, l_2 callback, p_2 header, p_2 footer) {
        this.config = config;
        this.callback = callback;
        this.header = header;
        this.footer = footer;
    }

    @Override
    public Object invoke(Object p1) {
        return LogFiltersScreenKt.buildLogFilters(this.config, this.callback, this.header, this.footer, (b1_2) p1);
    }
}
