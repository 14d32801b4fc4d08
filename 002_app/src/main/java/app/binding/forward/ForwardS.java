/*
 * Adapts AppKoin.defineS to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardS implements Function2 {
    public ForwardS() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineS((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardS(int i) {
    }
}
