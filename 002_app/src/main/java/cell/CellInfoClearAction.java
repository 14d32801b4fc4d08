/*
 * Function that casts its argument to SavedCell and passes it to LiveCell.clearSaved.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class CellInfoClearAction implements Function1 {

    public CellInfoClearAction() {
    }

    @Override
    public final Object invoke(Object obj) {
        LiveCell.clearSaved((SavedCell) obj);
        // TRUE is returned whenever clearSaved completes; an exception thrown by it propagates
        // instead.
        return Boolean.TRUE;
    }

    public CellInfoClearAction(int i) {
    }
}
