/*
 * Stateless one-argument callback that casts its argument to CellInfoBase and returns
 * LogScreenKt.noOpCellConsumer4 of it.
 */
package app.logscreen;

import cell.CellInfoBase;
import mu.l_2;

public final class DensityLambda implements l_2 {

    public DensityLambda() {}

    public DensityLambda(int ignored) {}

    @Override
    public Object invoke(Object ignored) {
        return LogScreenKt.noOpCellConsumer4((CellInfoBase) ignored);
    }
}
