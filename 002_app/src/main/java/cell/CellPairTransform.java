/*
 * Function that casts its argument to CellPair and passes it, after the stored delegate, to
 * CellPairOps.applyTransform.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class CellPairTransform implements Function1 {
    public final Function1 delegate;

    public CellPairTransform(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object o) {
        return CellPairOps.applyTransform(this.delegate, (CellPair) o);
    }
}
