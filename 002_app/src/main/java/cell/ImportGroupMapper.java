/*
 * Casts its argument to ImportCell and returns LiveCell.importGroup for it; an argument of any
 * other type raises ClassCastException.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class ImportGroupMapper implements Function1 {

    public ImportGroupMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LiveCell.importGroup((ImportCell) obj);
    }

    public ImportGroupMapper(int i) {
    }
}
