/*
 * Provides a stateless Function0 whose invoke always returns Kotlin's Unit.INSTANCE, whichever
 * constructor was used.
 */
package app.channels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {

    public UnitSupplier() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplier(int i) {
    }

}
