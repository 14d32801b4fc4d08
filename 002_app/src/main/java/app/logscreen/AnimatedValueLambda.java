/*
 * Adapts a four-argument callback to LogScreenKt.animatedUndoContent, passing the two captured l_2
 * values ahead of the call's own arguments.
 */
package app.logscreen;

import androidx.compose.animation.k_2;
import mu.l_2;
import mu.r_2;
import t1.j0_2;

/**
 * Four-arg lambda that delegates to {@code LogScreenKt.animatedUndoContent}.
 */
public final class AnimatedValueLambda implements r_2 {
    public final l_2 start;
    public final l_2 end;

    public AnimatedValueLambda(l_2 start, l_2 end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The second argument must be a Long or null; any other type throws ClassCastException.
        return LogScreenKt.animatedUndoContent(this.start, this.end, (k_2) p1, (Long) p2, (j0_2) p3, (Integer) p4);
    }
}
