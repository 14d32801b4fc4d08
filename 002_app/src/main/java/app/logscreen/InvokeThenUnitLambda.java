package app.logscreen;

import lt.p2_2;
import mu.a_2;

/**
 * No-arg lambda that invokes the wrapped action and then returns Unit.
 */
public final class InvokeThenUnitLambda implements a_2 {
    public final a_2 action;

    public InvokeThenUnitLambda(a_2 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        // If action throws, the exception propagates and no value is returned.
        this.action.invoke();
        return p2_2.a;
    }
}
