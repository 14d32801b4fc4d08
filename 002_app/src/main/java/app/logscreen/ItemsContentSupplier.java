/*
 * Delays LogFiltersScreenKt.collectSelection until invoked, passing the stored country state,
 * list, flag and content function each time. Every invocation reuses the same list reference, so
 * later calls see changes made to that list elsewhere.
 */
package app.logscreen;

import app.log.vm.LogFiltersUiState;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemsContentSupplier implements Function0 {

    public final LogFiltersUiState.Country contentState;
    public final List items;
    public final boolean enabled;
    public final Function2 content;

    public ItemsContentSupplier(LogFiltersUiState.Country contentState, List items, boolean enabled, Function2 content) {
        this.contentState = contentState;
        this.items = items;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public Object invoke() {
        return LogFiltersScreenKt.collectSelection(contentState, items, enabled, content);
    }
}
