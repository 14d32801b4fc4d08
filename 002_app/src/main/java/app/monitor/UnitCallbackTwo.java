/*
 * Turns a one-argument action and a fixed MonitorPrimaryItemModel into a no-argument call: invoke
 * applies the action to the model, drops its result and returns Unit.INSTANCE.
 */
package app.monitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitCallbackTwo implements Function0 {
    public final Function1 action;
    public final MonitorPrimaryItemModel state;

    public UnitCallbackTwo(Function1 function1, MonitorPrimaryItemModel alphaState) {
        this.action = function1;
        this.state = alphaState;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.state);
        return Unit.INSTANCE;
    }
}
