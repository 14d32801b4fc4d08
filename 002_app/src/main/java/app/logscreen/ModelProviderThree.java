package app.logscreen;

import mu.p_2;
import t1.j0_2;

/**
 * Two-arg lambda that delegates to {@code LogScreenSingletons.FilterPreviewContent}.
 */
public final class ModelProviderThree implements p_2 {

    public ModelProviderThree() {}

    /**
     * The int argument is ignored. With no fields, instances are interchangeable and reusable.
     */
    public ModelProviderThree(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogScreenSingletons.FilterPreviewContent((j0_2) p1, (Integer) p2);
    }
}
