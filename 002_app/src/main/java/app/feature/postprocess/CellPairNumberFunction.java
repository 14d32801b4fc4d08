/*
 * A stateless two-argument callback that casts its inputs to a CellPair and an Integer and returns
 * CellFunctions.Functions.pairToNumber for them.
 */
package app.feature.postprocess;

import mu.Function2;

public final class CellPairNumberFunction implements Function2 {
    public CellPairNumberFunction() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return CellFunctions.Functions.pairToNumber((CellFunctions.CellPair) obj, (Integer) obj2);
    }

    /**
     * The int argument is ignored, so this builds the same instance as the no-argument
     * constructor.
     */
    public CellPairNumberFunction(int i) {
    }
}
