/*
 * Stateless two-argument callback that forwards both arguments to
 * LogScreenSingletons.buildOverflowMenuIcon.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

/**
 * Two-arg lambda that delegates to {@code LogScreenSingletons.buildOverflowMenuIcon}.
 */
public final class CallbackFactory implements p_2 {

    public CallbackFactory() {}

    /**
     * The int is never read, so the result matches the no-argument constructor.
     */
    public CallbackFactory(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogScreenSingletons.buildOverflowMenuIcon((j0_2) p1, (Integer) p2);
    }
}
