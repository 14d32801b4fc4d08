/*
 * A stateless callback that casts its input to CellLocation2 and returns CellKeys.secondary for
 * it. The int constructor ignores its argument.
 */
package app.feature.postprocess;

import app.location.CellLocation2;

import mu.Function1;

public final class SecondaryCellKey implements Function1 {
    public SecondaryCellKey() {
    }

    @Override
    public final Object invoke(Object obj) {
        return CellKeys.secondary((CellLocation2) obj);
    }

    public SecondaryCellKey(int i) {
    }
}
