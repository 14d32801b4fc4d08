/*
 * Adapts AppKoin.defineLLower to Function2: invoke casts its arguments to SignalRecord and
 * RecordFilter, so other types throw ClassCastException at call time.
 */
package app.binding.forward;

import app.callbacks.SignalRecord;

import mu.Function2;

import filters.RecordFilter;

public final class ForwardLLower implements Function2 {
    public ForwardLLower() {
    }

    @Override
    public final Object invoke(Object record, Object filter) {
        return AppKoin.defineLLower((SignalRecord)record, (RecordFilter)filter);
    }

    public ForwardLLower(int i) {
    }
}
