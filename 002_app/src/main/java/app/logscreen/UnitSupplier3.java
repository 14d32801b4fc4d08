/*
 * Zero-argument function returning Unit.INSTANCE on every call; the int constructor discards its
 * argument.
 */
package app.logscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier3 implements Function0 {

    public UnitSupplier3() {}

    public UnitSupplier3(int unused) {}

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
