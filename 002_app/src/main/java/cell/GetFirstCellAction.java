/*
 * Zero-argument function that returns ImportCell.cellSerializer() on each call; the int
 * constructor ignores its argument.
 */
package cell;

import kotlin.jvm.functions.Function0;

public final class GetFirstCellAction implements Function0 {

    public GetFirstCellAction() {
    }

    @Override
    public final Object invoke() {
        return ImportCell.cellSerializer();
    }

    public GetFirstCellAction(int i) {
    }
}
