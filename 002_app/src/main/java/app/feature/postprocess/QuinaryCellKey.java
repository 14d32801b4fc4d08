/*
 * A stateless callback that casts its input to CellLocation2 and returns CellKeys.quinary for it.
 * The int constructor ignores its argument.
 */
package app.feature.postprocess;

import app.location.CellLocation2;

import mu.Function1;

public final class QuinaryCellKey implements Function1 {
    public QuinaryCellKey() {
    }

    @Override
    public final Object invoke(Object obj) {
        return CellKeys.quinary((CellLocation2) obj);
    }

    public QuinaryCellKey(int i) {
    }
}
