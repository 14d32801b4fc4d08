/*
 * Adapts AppKoin.defineG0 to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardG0 implements Function2 {
    public ForwardG0() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineG0((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardG0(int i) {
    }
}
