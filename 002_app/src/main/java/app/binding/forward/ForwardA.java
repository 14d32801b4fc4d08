/*
 * Adapts AppKoin.defineA to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardA implements Function2 {
    public ForwardA() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineA((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardA(int i) {
    }
}
