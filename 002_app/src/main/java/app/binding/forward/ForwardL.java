/*
 * Adapts AppKoin.defineL to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardL implements Function2 {
    public ForwardL() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineL((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardL(int i) {
    }
}
