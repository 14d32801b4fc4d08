/*
 * Fixes one int that comes first in every forwarded call's arguments.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

/**
 * Two-arg lambda that delegates to {@code LogFiltersScreenKt.previewLogFiltersWrapper}.
 */
public final class IntKeyLambda implements p_2 {
    /**
     * The field is final, so each call passes the value given to the constructor.
     */
    public final int key;

    public IntKeyLambda(int key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogFiltersScreenKt.previewLogFiltersWrapper(this.key, (j0_2) p1, (Integer) p2);
    }
}
