package cell;

import kotlin.jvm.functions.Function1;

/**
 * Casts its argument to CellPair and forwards it with the delegate to CellPairOps.applyFilter.
 */
public final class CellPairFilter implements Function1 {
    public final Function1 delegate;

    public CellPairFilter(Function1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object o) {
        return CellPairOps.applyFilter(this.delegate, (CellPair) o);
    }
}
