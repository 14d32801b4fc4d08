/*
 * Adapts AppKoin.defineOLower to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException at call time.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardOLower implements Function2 {
    public ForwardOLower() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineOLower((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardOLower(int i) {
    }
}
