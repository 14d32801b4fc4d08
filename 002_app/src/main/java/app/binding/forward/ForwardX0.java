/*
 * Adapts AppKoin.defineX0 to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardX0 implements Function2 {
    public ForwardX0() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineX0((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardX0(int i) {
    }
}
