/*
 * Adapts AppKoin.defineP2 to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardP2 implements Function2 {
    public ForwardP2() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineP2((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardP2(int i) {
    }
}
