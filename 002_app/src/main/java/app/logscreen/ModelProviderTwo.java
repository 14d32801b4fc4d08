/*
 * Stateless two-argument callback that returns LogScreenSingletons.buildLogToTopIcon for its
 * arguments cast to j0_2 and Integer.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

public final class ModelProviderTwo implements p_2 {

    public ModelProviderTwo() {}

    public ModelProviderTwo(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogScreenSingletons.buildLogToTopIcon((j0_2) p1, (Integer) p2);
    }
}
