/*
 * A stateless callback that casts its input to CellLocation2 and returns CellKeys.tertiary for it.
 * The int constructor ignores its argument.
 */
package app.feature.postprocess;

import app.location.CellLocation2;

import mu.Function1;

public final class TertiaryCellKey implements Function1 {
    public TertiaryCellKey() {
    }

    @Override
    public final Object invoke(Object obj) {
        return CellKeys.tertiary((CellLocation2) obj);
    }

    public TertiaryCellKey(int i) {
    }
}
