/*
 * Captures a country filter state, a list, a flag, a d0_2 value, a content function and two ints.
 * On each two-argument call it passes them, with the Composer and Integer, to
 * LogFiltersScreenKt.countryWrapper.
 */
package app.logscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.d0_2;
import app.log.vm.LogFiltersUiState;
import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ItemsRenderer implements Function2 {

    public final LogFiltersUiState.Country contentState;
    public final List items;
    public final boolean enabled;
    public final d0_2 modifier;
    public final Function2 content;
    public final int widthPx;
    public final int heightPx;

    public ItemsRenderer(LogFiltersUiState.Country contentState, List items, boolean enabled, d0_2 modifier, Function2 content, int widthPx, int heightPx) {
        this.contentState = contentState;
        this.items = items;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    /**
     * Only the two call arguments change between invocations; the seven captured values are final,
     * so new values need a new ItemsRenderer.
     */
    @Override
    public Object invoke(Object arg1, Object arg2) {
        return LogFiltersScreenKt.countryWrapper(contentState, items, enabled, modifier, content, widthPx, heightPx, (Composer) arg1, (Integer) arg2);
    }
}
