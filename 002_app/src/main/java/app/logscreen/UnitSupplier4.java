/*
 * Zero-argument function that always returns Unit.INSTANCE; the int constructor ignores its
 * argument.
 */
package app.logscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier4 implements Function0 {

    public UnitSupplier4() {}

    public UnitSupplier4(int unused) {}

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
