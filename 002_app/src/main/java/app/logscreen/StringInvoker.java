/*
 * Two-argument adapter that passes the captured text, then the Composer and Integer arguments, to
 * LogFiltersScreenKt.filterChipLabel and returns its result.
 */
package app.logscreen;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class StringInvoker implements Function2 {

    public final String text;

    public StringInvoker(String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        return LogFiltersScreenKt.filterChipLabel(text, (Composer) arg1, (Integer) arg2);
    }
}
