package app.logscreen;

import lt.p2_2;
import mu.a_2;

/**
 * No-arg lambda that does nothing and returns Unit.
 */
public final class EmptyListProvider implements a_2 {

    public EmptyListProvider() {}

    /**
     * The constructor argument is discarded, so the instances are interchangeable.
     */
    public EmptyListProvider(int ignored) {}

    @Override
    public Object invoke() {
        return p2_2.a;
    }
}
