/*
 * A stateless callback that casts its input to CellLocation2 and returns CellKeys.primary for it.
 * The int constructor ignores its argument.
 */
package app.feature.postprocess;

import app.location.CellLocation2;

import mu.Function1;

public final class PrimaryCellKey implements Function1 {
    public PrimaryCellKey() {
    }

    @Override
    public final Object invoke(Object obj) {
        return CellKeys.primary((CellLocation2) obj);
    }

    public PrimaryCellKey(int i) {
    }
}
