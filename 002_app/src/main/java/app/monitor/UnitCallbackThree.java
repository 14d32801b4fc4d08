/*
 * Runs its captured Function1 on the captured MonitorPrimaryItemModel each time it is invoked,
 * ignoring what the action returns and answering Unit.INSTANCE, the same as UnitCallback.
 */
package app.monitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitCallbackThree implements Function0 {
    public final Function1 action;
    public final MonitorPrimaryItemModel state;

    public UnitCallbackThree(Function1 function1, MonitorPrimaryItemModel alphaState) {
        this.action = function1;
        this.state = alphaState;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.state);
        return Unit.INSTANCE;
    }
}
