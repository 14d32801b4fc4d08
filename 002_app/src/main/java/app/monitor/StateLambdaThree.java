/*
 * Stateless function that casts its argument to MonitorPrimaryItemModel and returns the result of
 * MonitorPrimaryItemKt.noopModelCallbackThird; the int constructor ignores its value.
 */
package app.monitor;

import kotlin.jvm.functions.Function1;

public final class StateLambdaThree implements Function1 {
    public StateLambdaThree() {}

    @Override
    public final Object invoke(Object state) {
        return MonitorPrimaryItemKt.noopModelCallbackThird((MonitorPrimaryItemModel) state);
    }

    public StateLambdaThree(int i) {}
}
