/*
 * One-argument function that casts its argument to CellInfoBase and returns the result of
 * LogScreenKt.noOpCellConsumer5; the int constructor ignores its argument.
 */
package app.logscreen;

import cell.CellInfoBase;
import kotlin.jvm.functions.Function1;

public final class DescriptorMapper5 implements Function1 {

    public DescriptorMapper5() {}

    public DescriptorMapper5(int unused) {}

    @Override
    public Object invoke(Object cellInfo) {
        return LogScreenKt.noOpCellConsumer5((CellInfoBase) cellInfo);
    }
}
