/*
 * One-argument function that casts its argument to CellInfoBase and returns the result of
 * LogScreenKt.noOpCellConsumer2; the int constructor ignores its argument.
 */
package app.logscreen;

import cell.CellInfoBase;
import kotlin.jvm.functions.Function1;

public final class DescriptorMapper2 implements Function1 {

    public DescriptorMapper2() {}

    public DescriptorMapper2(int unused) {}

    @Override
    public Object invoke(Object cellInfo) {
        return LogScreenKt.noOpCellConsumer2((CellInfoBase) cellInfo);
    }
}
