/*
 * Casts its argument to ImportCell and returns LiveCell.importTitle for it; an argument of another
 * type raises ClassCastException.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class ImportTitleMapper implements Function1 {

    public ImportTitleMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LiveCell.importTitle((ImportCell) obj);
    }

    public ImportTitleMapper(int i) {
    }
}
