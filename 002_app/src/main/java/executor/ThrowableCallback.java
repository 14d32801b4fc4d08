/*
 * Kotlin function adapter that ignores the Throwable it receives, calls cancel on the wrapped
 * Callback, and returns Unit.
 */
package executor;

import actionmode.Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableCallback implements Function1<Throwable, Unit> {

    public final Callback callback;

    public ThrowableCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Throwable throwable) {
        callback.cancel();
        return Unit.INSTANCE;
    }
}
