/*
 * Zero-argument function that returns ImportCell.operatorSerializer() on each call; the int
 * constructor ignores its argument.
 */
package cell;

import kotlin.jvm.functions.Function0;

public final class GetSecondCellAction implements Function0 {

    public GetSecondCellAction() {
    }

    @Override
    public final Object invoke() {
        return ImportCell.operatorSerializer();
    }

    public GetSecondCellAction(int i) {
    }
}
