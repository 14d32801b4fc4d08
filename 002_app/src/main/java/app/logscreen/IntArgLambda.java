/*
 * Two-argument callback that puts a fixed int ahead of its arguments and returns
 * LogScreenKt.invokeLogScreenPreviewDefaults of them.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

public final class IntArgLambda implements p_2 {
    public final int value;

    public IntArgLambda(int value) {
        this.value = value;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return LogScreenKt.invokeLogScreenPreviewDefaults(this.value, (j0_2) p1, (Integer) p2);
    }
}
