package app.logscreen;

import lt.p2_2;
import mu.a_2;

/**
 * No-arg lambda that does nothing and returns Unit.
 */
public final class DefaultResultProvider implements a_2 {

    public DefaultResultProvider() {}

    /**
     * The int argument is unused, and every instance behaves the same.
     */
    public DefaultResultProvider(int ignored) {}

    @Override
    public Object invoke() {
        return p2_2.a;
    }
}
