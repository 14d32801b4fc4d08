/*
 * Casts its argument to SavedCell and returns LiveCell.savedTitle for it; other types raise
 * ClassCastException.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class SavedTitleMapper implements Function1 {

    public SavedTitleMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LiveCell.savedTitle((SavedCell) obj);
    }

    public SavedTitleMapper(int i) {
    }
}
