/*
 * Zero-argument function that hands the captured one-argument mapper to
 * LogFiltersScreenKt.selectConflictedFilter and returns its result.
 */
package app.logscreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaResultSupplier implements Function0 {

    public final Function1 mapper;

    public LambdaResultSupplier(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object invoke() {
        return LogFiltersScreenKt.selectConflictedFilter(mapper);
    }
}
