/*
 * Adapts AppKoin.defineD0Lower to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException at call time.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardD0Lower implements Function2 {
    public ForwardD0Lower() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineD0Lower((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardD0Lower(int i) {
    }
}
