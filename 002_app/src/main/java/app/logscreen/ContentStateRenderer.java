/*
 * Adapts a three-argument call into LogFiltersScreenKt.countryChips, placing the stored country
 * state, flag, content function and list first. The incoming arguments are cast to u4_2, Composer
 * and Integer in that order, so passing them in another order fails with ClassCastException.
 */
package app.logscreen;

import androidx.compose.foundation.layout.u4_2;
import androidx.compose.runtime.Composer;
import app.log.vm.LogFiltersUiState;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentStateRenderer implements Function3 {

    public final LogFiltersUiState.Country contentState;
    public final boolean enabled;
    public final Function2 content;
    public final List items;

    public ContentStateRenderer(LogFiltersUiState.Country contentState, boolean enabled, Function2 content, List items) {
        this.contentState = contentState;
        this.enabled = enabled;
        this.content = content;
        this.items = items;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        return LogFiltersScreenKt.countryChips(contentState, enabled, content, items, (u4_2) arg1, (Composer) arg2, (Integer) arg3);
    }
}
