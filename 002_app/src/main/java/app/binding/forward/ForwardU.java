/*
 * Adapts AppKoin.defineU to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardU implements Function2 {
    public ForwardU() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineU((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardU(int i) {
    }
}
