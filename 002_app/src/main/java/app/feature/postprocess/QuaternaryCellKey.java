/*
 * A stateless callback that casts its input to CellLocation2 and returns CellKeys.quaternary for
 * it. The int constructor ignores its argument.
 */
package app.feature.postprocess;

import app.location.CellLocation2;

import mu.Function1;

public final class QuaternaryCellKey implements Function1 {
    public QuaternaryCellKey() {
    }

    @Override
    public final Object invoke(Object obj) {
        return CellKeys.quaternary((CellLocation2) obj);
    }

    public QuaternaryCellKey(int i) {
    }
}
