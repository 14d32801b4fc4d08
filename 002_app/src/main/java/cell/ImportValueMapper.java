/*
 * Casts its argument to ImportCell and returns LiveCell.importValue for it; an argument of another
 * type raises ClassCastException.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class ImportValueMapper implements Function1 {

    public ImportValueMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LiveCell.importValue((ImportCell) obj);
    }

    public ImportValueMapper(int i) {
    }
}
