/*
 * Function0 that captures a GoogleLocationSource and its ObserveLocationFlow.RemoveUpdates scope,
 * then on invoke passes both to ObserveLocationFlow.invokeRemoveUpdates and returns that call's
 * result.
 */
package app.location.gms;

import kotlin.jvm.functions.Function0;

public final class ScopedListThunk implements Function0 {

    public final GoogleLocationSource holder;
    public final GoogleLocationSource.ObserveLocationFlow.RemoveUpdates scope;

    public ScopedListThunk(GoogleLocationSource holder, GoogleLocationSource.ObserveLocationFlow.RemoveUpdates scope) {
        this.holder = holder;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return GoogleLocationSource.ObserveLocationFlow.invokeRemoveUpdates(holder, scope);
    }
}
