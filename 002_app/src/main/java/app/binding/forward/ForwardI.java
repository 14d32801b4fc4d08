/*
 * Adapts AppKoin.defineI to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardI implements Function2 {
    public ForwardI() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineI((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardI(int i) {
    }
}
