package app.logscreen;

import lt.p2_2;
import mu.a_2;

/**
 * No-arg lambda that does nothing and returns Unit.
 */
public final class EmptyResultProvider implements a_2 {

    public EmptyResultProvider() {}

    /**
     * The int argument is discarded, so both constructors build identical instances.
     */
    public EmptyResultProvider(int ignored) {}

    @Override
    public Object invoke() {
        return p2_2.a;
    }
}
