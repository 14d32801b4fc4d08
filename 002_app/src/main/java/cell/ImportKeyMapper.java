/*
 * Casts its argument to ImportCell and returns LiveCell.importKey for it; other types raise
 * ClassCastException.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class ImportKeyMapper implements Function1 {

    public ImportKeyMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LiveCell.importKey((ImportCell) obj);
    }

    public ImportKeyMapper(int i) {
    }
}
