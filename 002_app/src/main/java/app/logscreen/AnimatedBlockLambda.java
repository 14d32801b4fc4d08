/*
 * Adapts a three-argument callback to LogScreenKt.toTopVisibilityContent, putting the two values
 * captured at construction ahead of each call's own arguments.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.o1_2;
import androidx.compose.animation.q_2;
import gv.r0_2;
import t1.j0_2;

/**
 * Three-arg lambda that delegates to {@code LogScreenKt.toTopVisibilityContent}.
 */
public final class AnimatedBlockLambda implements mu.q_2 {
    public final r0_2 scope;
    public final o1_2 state;

    public AnimatedBlockLambda(r0_2 scope, o1_2 state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Casts the arguments in order, so an argument of the wrong type throws ClassCastException
        // before the delegate runs.
        return LogScreenKt.toTopVisibilityContent(this.scope, this.state, (q_2) p1, (j0_2) p2, (Integer) p3);
    }
}
