/*
 * Adapts AppKoin.defineT to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardT implements Function2 {
    public ForwardT() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineT((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardT(int i) {
    }
}
