/*
 * Adapts AppKoin.defineZUpper to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException at call time.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardZUpper implements Function2 {
    public ForwardZUpper() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineZUpper((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardZUpper(int i) {
    }
}
