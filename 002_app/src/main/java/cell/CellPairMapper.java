/*
 * Function that casts its argument to Position and returns CellPairData.of for it.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class CellPairMapper implements Function1 {

    public CellPairMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        return CellPairData.of((Position) o);
    }

    public CellPairMapper(int i) {
    }
}
