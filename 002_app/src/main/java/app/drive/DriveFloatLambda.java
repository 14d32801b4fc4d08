/*
 * Kotlin one-argument function that casts its argument to Float, passes it to the held fragment's
 * applyTextScale and returns Unit.
 */
package app.drive;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DriveFloatLambda implements Function1 {
    public final DriveFragment presenter;

    public DriveFloatLambda(DriveFragment fragment) {
        this.presenter = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.presenter.applyTextScale((Float) obj);
        return Unit.INSTANCE;
    }
}
