/*
 * Stateless function that casts its argument to MonitorPrimaryItemModel and returns the result of
 * MonitorPrimaryItemKt.noopModelCallbackExtra; the int constructor ignores its value.
 */
package app.monitor;

import kotlin.jvm.functions.Function1;

public final class StateLambdaTwo implements Function1 {
    public StateLambdaTwo() {}

    @Override
    public final Object invoke(Object state) {
        return MonitorPrimaryItemKt.noopModelCallbackExtra((MonitorPrimaryItemModel) state);
    }

    public StateLambdaTwo(int i) {}
}
