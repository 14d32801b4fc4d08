/*
 * No-argument callback that returns LogScreenKt.openMenuState for the m4_2 value captured at
 * construction.
 */
package app.logscreen;

import mu.a_2;
import t1.m4_2;

public final class StateReadLambda implements a_2 {
    public final m4_2 state;

    public StateReadLambda(m4_2 state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        return LogScreenKt.openMenuState(this.state);
    }
}
