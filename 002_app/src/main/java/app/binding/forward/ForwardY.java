/*
 * Adapts AppKoin.defineY to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardY implements Function2 {
    public ForwardY() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineY((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardY(int i) {
    }
}
