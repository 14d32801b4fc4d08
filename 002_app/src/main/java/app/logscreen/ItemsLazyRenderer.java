/*
 * Adapts a three-argument call into LogFiltersScreenKt.conflictedFilterItem. It supplies the
 * stored filter state and mapper first, then the incoming arguments cast to i_2, Composer and
 * Integer in that order.
 */
package app.logscreen;

import app.log.vm.LogFiltersUiState;
import androidx.compose.foundation.lazy.i_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ItemsLazyRenderer implements Function3 {

    public final LogFiltersUiState source;
    public final Function1 mapper;

    public ItemsLazyRenderer(LogFiltersUiState source, Function1 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        return LogFiltersScreenKt.conflictedFilterItem(source, mapper, (i_2) arg1, (Composer) arg2, (Integer) arg3);
    }
}
