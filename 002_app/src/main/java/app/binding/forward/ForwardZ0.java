/*
 * Adapts AppKoin.defineZ0 to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardZ0 implements Function2 {
    public ForwardZ0() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineZ0((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardZ0(int i) {
    }
}
