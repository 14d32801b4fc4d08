/*
 * One-argument function that casts its argument to CellInfoBase and returns whatever
 * LogScreenKt.noOpCellConsumer returns for it.
 */
package app.logscreen;

import cell.CellInfoBase;
import kotlin.jvm.functions.Function1;

public final class DescriptorMapper implements Function1 {

    public DescriptorMapper() {}

    public DescriptorMapper(int unused) {}

    @Override
    public Object invoke(Object cellInfo) {
        return LogScreenKt.noOpCellConsumer((CellInfoBase) cellInfo);
    }
}
