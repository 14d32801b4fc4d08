/*
 * Zero-argument function that always returns Unit.INSTANCE; the int constructor ignores its
 * argument.
 */
package app.logscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {

    public UnitSupplier() {}

    public UnitSupplier(int unused) {}

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
