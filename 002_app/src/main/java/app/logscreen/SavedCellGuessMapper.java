/*
 * One-argument function that casts its argument to SavedCell and returns the result of
 * LogScreenKt.noOpGuessConsumer2; the int constructor ignores its argument.
 */
package app.logscreen;

import cell.SavedCell;
import kotlin.jvm.functions.Function1;

public final class SavedCellGuessMapper implements Function1 {

    public SavedCellGuessMapper() {}

    public SavedCellGuessMapper(int unused) {}

    @Override
    public Object invoke(Object savedCell) {
        return LogScreenKt.noOpGuessConsumer2((SavedCell) savedCell);
    }
}
