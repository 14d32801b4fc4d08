/*
 * A stateless two-argument callback that casts its inputs to a CellPair and an Integer and returns
 * CellFunctions.Functions.pairToText for them.
 */
package app.feature.postprocess;

import mu.Function2;

public final class CellPairTextFunction implements Function2 {
    public CellPairTextFunction() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return CellFunctions.Functions.pairToText((CellFunctions.CellPair) obj, (Integer) obj2);
    }

    /**
     * The int argument is ignored, so this builds the same instance as the no-argument
     * constructor.
     */
    public CellPairTextFunction(int i) {
    }
}
