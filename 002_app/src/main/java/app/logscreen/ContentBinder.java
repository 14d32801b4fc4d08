/*
 * Holds the filter UI state, five callbacks and two ints. When invoked with two arguments, it
 * forwards all of them, followed by a Composer and an Integer, to
 * LogFiltersScreenKt.logFiltersScreenWrapper.
 */
package app.logscreen;

import androidx.compose.runtime.Composer;
import app.log.vm.LogFiltersUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBinder implements Function2 {

    public final LogFiltersUiState source;
    public final Function0 first;
    public final Function0 second;
    public final Function2 callback;
    public final Function2 action;
    public final Function1 transform;
    /**
     * count and index are passed through unchanged after the callbacks, and nothing here checks
     * their range.
     */
    public final int count;
    public final int index;

    public ContentBinder(LogFiltersUiState source, Function0 first, Function0 second, Function2 callback, Function2 action, Function1 transform, int count, int index) {
        this.source = source;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.action = action;
        this.transform = transform;
        this.count = count;
        this.index = index;
    }

    /**
     * The first argument must be a Composer and the second an Integer; any other type fails with
     * ClassCastException before the wrapper runs.
     */
    @Override
    public Object invoke(Object arg1, Object arg2) {
        return LogFiltersScreenKt.logFiltersScreenWrapper(source, first, second, callback, action, transform, count, index, (Composer) arg1, (Integer) arg2);
    }
}
