/*
 * Zero-argument function returning Unit.INSTANCE on every call; its int constructor ignores the
 * value.
 */
package app.logscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier5 implements Function0 {
    public UnitSupplier5() {}

    public UnitSupplier5(int unused) {}

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
