/*
 * Function0 returning AndroidLocationSource.startHandlerThread(); the int constructor ignores its
 * argument.
 */
package app.location.gms;

import kotlin.jvm.functions.Function0;

public final class DefaultThunk implements Function0 {
    public DefaultThunk() {}

    @Override
    public final Object invoke() {
        return AndroidLocationSource.startHandlerThread();
    }

    public DefaultThunk(int i) {}
}
