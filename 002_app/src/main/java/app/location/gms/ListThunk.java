/*
 * Function0 returning GoogleLocationSource.sharedHandlerThread(); the int constructor ignores its
 * argument.
 */
package app.location.gms;

import kotlin.jvm.functions.Function0;

public final class ListThunk implements Function0 {
    public ListThunk() {}

    @Override
    public final Object invoke() {
        return GoogleLocationSource.sharedHandlerThread();
    }

    public ListThunk(int i) {}
}
