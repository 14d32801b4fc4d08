/*
 * Stateless two-argument callback that returns LogScreenSingletons.buildLogToTopLabel applied to
 * its cast arguments.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

public final class ModelProvider implements p_2 {

    public ModelProvider() {}

    public ModelProvider(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogScreenSingletons.buildLogToTopLabel((j0_2) p1, (Integer) p2);
    }
}
