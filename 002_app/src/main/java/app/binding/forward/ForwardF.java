/*
 * Adapts AppKoin.defineF to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardF implements Function2 {
    public ForwardF() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineF((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardF(int i) {
    }
}
