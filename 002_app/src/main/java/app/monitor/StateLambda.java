/*
 * Stateless function that casts its argument to MonitorPrimaryItemModel and returns
 * MonitorPrimaryItemKt.ignoreModelAlt's result; the int constructor ignores its value.
 */
package app.monitor;

import kotlin.jvm.functions.Function1;

public final class StateLambda implements Function1 {
    public StateLambda() {}

    @Override
    public final Object invoke(Object state) {
        return MonitorPrimaryItemKt.ignoreModelAlt((MonitorPrimaryItemModel) state);
    }

    public StateLambda(int i) {}
}
