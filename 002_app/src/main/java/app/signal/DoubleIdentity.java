/*
 * Returns the same Double reference it receives, null included. The int constructor ignores its
 * argument and keeps no state.
 */
package app.signal;

import mu.Function1;

/**
 * Returns the given value unchanged.
 */
public final class DoubleIdentity implements Function1<Double, Double> {
    public DoubleIdentity() {
    }

    @Override
    public final Double invoke(Double d) {
        return d;
    }

    public DoubleIdentity(int i) {
    }
}
