/*
 * Adapts AppKoin.defineD0 to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardD0 implements Function2 {
    public ForwardD0() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineD0((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardD0(int i) {
    }
}
