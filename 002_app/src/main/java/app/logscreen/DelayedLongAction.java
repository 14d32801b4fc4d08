package app.logscreen;

import lt.p2_2;
import mu.a_2;
import mu.l_2;

/**
 * No-arg lambda that passes the captured Long value to the wrapped one-arg action.
 */
public final class DelayedLongAction implements a_2 {
    public final l_2 action;
    public final Long delay;

    public DelayedLongAction(l_2 action, Long delay) {
        this.action = action;
        this.delay = delay;
    }

    @Override
    public Object invoke() {
        // The action's own return value is dropped. A null delay is forwarded unchanged.
        this.action.invoke(this.delay);
        return p2_2.a;
    }
}
