/*
 * Applies a record filter to a signal record through the context actions, using the context
 * captured at construction. It then returns that same context as the function result.
 */
package app.context;

import android.content.Context;

import app.callbacks.SignalRecord;
import app.filter.RecordFilter;
import mu.Function2;

public final class ContextArgumentFunction implements Function2 {
    public final Context context;

    public ContextArgumentFunction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        SignalRecord signalRecord = (SignalRecord) first;
        RecordFilter recordFilter = (RecordFilter) second;
        Context context = this.context;
        // Both arguments are cast without checks, and any outcome of the filter step is discarded.
        ContextActions.applyFilter(context, signalRecord, recordFilter);
        return context;
    }
}
