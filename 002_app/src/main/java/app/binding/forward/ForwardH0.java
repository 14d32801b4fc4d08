/*
 * Adapts AppKoin.defineH0 to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardH0 implements Function2 {
    public ForwardH0() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineH0((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardH0(int i) {
    }
}
