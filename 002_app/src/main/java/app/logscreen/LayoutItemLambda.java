/*
 * Passes a captured a_2 callback and an m4_2 value, then the call's r0_2, j0_2 and Integer
 * arguments, to LogScreenKt.dropdownMenuContent.
 */
package app.logscreen;

import androidx.compose.foundation.layout.r0_2;
import mu.a_2;
import mu.q_2;
import t1.j0_2;
import t1.m4_2;

/**
 * Three-arg lambda that delegates to {@code LogScreenKt.dropdownMenuContent}.
 */
public final class LayoutItemLambda implements q_2 {
    public final a_2 content;
    public final m4_2 state;

    public LayoutItemLambda(a_2 content, m4_2 state) {
        this.content = content;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // This r0_2 resolves by import to androidx.compose.foundation.layout.r0_2, unlike the
        // gv.r0_2 used in AnimatedBlockLambda.
        return LogScreenKt.dropdownMenuContent(this.content, this.state, (r0_2) p1, (j0_2) p2, (Integer) p3);
    }
}
