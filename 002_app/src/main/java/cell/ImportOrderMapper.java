/*
 * Casts its argument to ImportCell and returns LiveCell.importOrder for it; an argument of another
 * type raises ClassCastException.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class ImportOrderMapper implements Function1 {

    public ImportOrderMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LiveCell.importOrder((ImportCell) obj);
    }

    public ImportOrderMapper(int i) {
    }
}
