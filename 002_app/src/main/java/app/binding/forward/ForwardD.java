/*
 * Adapts AppKoin.defineD to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardD implements Function2 {
    public ForwardD() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineD((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardD(int i) {
    }
}
