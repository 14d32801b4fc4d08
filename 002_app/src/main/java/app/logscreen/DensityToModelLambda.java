/*
 * Stateless one-argument callback that casts the argument to CellInfoBase and returns the result
 * of LogScreenKt.noOpCellConsumer3 on it.
 */
package app.logscreen;

import cell.CellInfoBase;
import mu.l_2;

public final class DensityToModelLambda implements l_2 {

    public DensityToModelLambda() {}

    public DensityToModelLambda(int ignored) {}

    @Override
    public Object invoke(Object ignored) {
        return LogScreenKt.noOpCellConsumer3((CellInfoBase) ignored);
    }
}
