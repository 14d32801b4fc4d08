/*
 * Adapts AppKoin.defineP to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardP implements Function2 {
    public ForwardP() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineP((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardP(int i) {
    }
}
