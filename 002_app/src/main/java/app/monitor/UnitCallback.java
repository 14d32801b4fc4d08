/*
 * Zero-argument callback that applies a captured Function1 to a captured MonitorPrimaryItemModel,
 * discarding the action's result and returning Unit.INSTANCE, so a one-argument handler runs as a
 * Function0.
 */
package app.monitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitCallback implements Function0 {
    public final Function1 action;
    public final MonitorPrimaryItemModel state;

    public UnitCallback(Function1 function1, MonitorPrimaryItemModel alphaState) {
        this.action = function1;
        this.state = alphaState;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.state);
        return Unit.INSTANCE;
    }
}
