/*
 * Adapts AppKoin.defineO to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardO implements Function2 {
    public ForwardO() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineO((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardO(int i) {
    }
}
