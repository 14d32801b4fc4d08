/*
 * Casts its argument to ImportCell and returns LiveCell.importLabel for it; an argument of another
 * type raises ClassCastException.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class ImportLabelMapper implements Function1 {

    public ImportLabelMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LiveCell.importLabel((ImportCell) obj);
    }

    public ImportLabelMapper(int i) {
    }
}
