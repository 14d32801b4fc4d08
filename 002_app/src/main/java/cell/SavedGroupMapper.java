/*
 * Casts its argument to SavedCell and returns LiveCell.savedGroup for it; other types raise
 * ClassCastException.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class SavedGroupMapper implements Function1 {

    public SavedGroupMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LiveCell.savedGroup((SavedCell) obj);
    }

    public SavedGroupMapper(int i) {
    }
}
