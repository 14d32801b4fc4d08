/*
 * One-argument function that casts its argument to SavedCell and returns the result of
 * LogScreenKt.toResult; the int constructor ignores its argument.
 */
package app.logscreen;

import cell.SavedCell;
import kotlin.jvm.functions.Function1;

public final class SavedCellResultMapper implements Function1 {

    public SavedCellResultMapper() {}

    public SavedCellResultMapper(int unused) {}

    @Override
    public Object invoke(Object savedCell) {
        return LogScreenKt.toResult((SavedCell) savedCell);
    }
}
