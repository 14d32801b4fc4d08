/*
 * Adapts AppKoin.defineZ to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardZ implements Function2 {
    public ForwardZ() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineZ((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardZ(int i) {
    }
}
