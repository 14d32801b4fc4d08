/*
 * Casts its argument to SavedCell and returns LiveCell.savedLabel for it; other types raise
 * ClassCastException.
 */
package cell;

import kotlin.jvm.functions.Function1;

public final class SavedLabelMapper implements Function1 {

    public SavedLabelMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return LiveCell.savedLabel((SavedCell) obj);
    }

    public SavedLabelMapper(int i) {
    }
}
