package cell;

import kotlin.jvm.functions.Function1;

/**
 * Casts its argument to CellPair and sets its local position from the delegate, as CellPairFilter()
 * does.
 */
public final class CellPairFilter implements Function1 {
    public final Function1 delegate;

    public CellPairFilter(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object o) {
        return CellPairOpsKt.setLocal((CellPair) o, this.delegate);
    }
}
