/*
 * Casts its argument to SavedCell and returns LiveCell.savedKey for it; other types raise
 * ClassCastException.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class SavedKeyMapper implements Function1 {

    public SavedKeyMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LiveCell.savedKey((SavedCell) obj);
    }

    public SavedKeyMapper(int i) {
    }
}
