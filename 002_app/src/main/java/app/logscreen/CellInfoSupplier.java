/*
 * Delays a call to LogFiltersScreenKt.toggleTechnology until invoked. The transformer, technology
 * value and flag are captured at construction, so every invocation passes the same three values.
 */
package app.logscreen;

import cz.lorrolin.netmonster.model.FilterTechnology;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CellInfoSupplier implements Function0 {

    public final Function2 transformer;
    public final FilterTechnology cellInfo;
    public final boolean enabled;

    public CellInfoSupplier(Function2 transformer, FilterTechnology cellInfo, boolean enabled) {
        this.transformer = transformer;
        this.cellInfo = cellInfo;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        return LogFiltersScreenKt.toggleTechnology(transformer, cellInfo, enabled);
    }
}
