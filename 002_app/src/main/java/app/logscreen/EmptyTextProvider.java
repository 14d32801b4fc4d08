package app.logscreen;

import lt.p2_2;
import mu.a_2;

/**
 * No-arg lambda that does nothing and returns Unit.
 */
public final class EmptyTextProvider implements a_2 {

    public EmptyTextProvider() {}

    /**
     * The int argument is ignored, and both constructors yield identical instances.
     */
    public EmptyTextProvider(int ignored) {}

    @Override
    public Object invoke() {
        return p2_2.a;
    }
}
