/*
 * Binds a p_2 value, a Network2 entry and a flag for a later no-argument call to
 * LogFiltersScreenKt.toggleSelection.
 */
package app.logscreen;

import app.log.vm.LogFiltersUiState;
import mu.a_2;
import mu.p_2;

/**
 * No-arg lambda that delegates to {@code LogFiltersScreenKt.toggleSelection}.
 */
public final class BooleanStateLambda implements a_2 {
    public final p_2 content;
    public final LogFiltersUiState.Network2 scope;
    /**
     * The field is final, so every invocation passes the same flag; a different value needs a new
     * instance.
     */
    public final boolean enabled;

    public BooleanStateLambda(p_2 content, LogFiltersUiState.Network2 scope, boolean enabled) {
        this.content = content;
        this.scope = scope;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        return LogFiltersScreenKt.toggleSelection(this.content, this.scope, this.enabled);
    }
}
