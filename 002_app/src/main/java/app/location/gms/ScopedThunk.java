/*
 * Function0 that captures an AndroidLocationSource and its ObserveLocationSuspend.RemoveUpdates
 * scope, then on invoke passes both to ObserveLocationSuspend.invokeRemoveUpdates and returns that
 * call's result.
 */
package app.location.gms;

import kotlin.jvm.functions.Function0;

public final class ScopedThunk implements Function0 {

    public final AndroidLocationSource holder;
    public final AndroidLocationSource.ObserveLocationSuspend.RemoveUpdates scope;

    public ScopedThunk(AndroidLocationSource holder, AndroidLocationSource.ObserveLocationSuspend.RemoveUpdates scope) {
        this.holder = holder;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return AndroidLocationSource.ObserveLocationSuspend.invokeRemoveUpdates(holder, scope);
    }
}
