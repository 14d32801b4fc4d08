/*
 * Adapts AppKoin.defineC to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardC implements Function2 {
    public ForwardC() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineC((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardC(int i) {
    }
}
