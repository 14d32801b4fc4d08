package app.logscreen;

import lt.p2_2;
import mu.l_2;

/**
 * One-arg lambda that unboxes its Long argument, ignores it and returns Unit.
 */
public final class LongValueConsumer implements l_2 {

    public LongValueConsumer() {}

    public LongValueConsumer(int ignored) {}

    /**
     * Unboxing throws NullPointerException on null and ClassCastException on a non-Long, even
     * though the value is unused.
     */
    @Override
    public Object invoke(Object p1) {
        ((Long) p1).longValue();
        return p2_2.a;
    }
}
