/*
 * Zero-argument function that always returns Unit.INSTANCE; the int constructor discards its
 * argument.
 */
package app.logscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier6 implements Function0 {
    public UnitSupplier6() {}

    public UnitSupplier6(int unused) {}

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
