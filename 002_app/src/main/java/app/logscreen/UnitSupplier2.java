/*
 * Zero-argument function that always returns Unit.INSTANCE; its int constructor ignores the value
 * given.
 */
package app.logscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier2 implements Function0 {

    public UnitSupplier2() {}

    public UnitSupplier2(int unused) {}

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
