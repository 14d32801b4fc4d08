/*
 * Captures a text, a flag, a zero-argument callback and an int, and forwards them with the
 * Composer and Integer call arguments to LogFiltersScreenKt.filterChipWrapper. The callback is
 * handed on, not invoked here.
 */
package app.logscreen;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContentInvoker implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 content;
    public final int maxLines;

    public TextContentInvoker(String text, boolean enabled, Function0 content, int maxLines) {
        this.text = text;
        this.enabled = enabled;
        this.content = content;
        this.maxLines = maxLines;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        return LogFiltersScreenKt.filterChipWrapper(text, enabled, content, maxLines, (Composer) arg1, (Integer) arg2);
    }
}
