/*
 * X is the shared instance that u6_2 wraps in field E; invoke unboxes the int and calls b, which
 * returns after p.i0() when p.z fails, and otherwise makes v0_2.R and v0_2.Q calls under key
 * 37575796 while v0_2.H() is true.
 */
package androidx.compose.material3;

import mu.p_2;

import t1.b0_2;
import t1.j0_2;
import t1.t_2;
import t1.v0_2;

import lt.p2_2;

public final class u6_2$a0 implements p_2 {
    public static final u6_2$a0 X = new u6_2$a0(0);

    public u6_2$a0() {
    }

    /**
     * Besides t_2, b carries b0_2 naming the androidx.compose.ui.UiComposable applier.
     */
    @b0_2(applier = "androidx.compose.ui.UiComposable")
    @t_2
    public final void b(j0_2 p, int $changed) {
        // Example: $changed 3 gives 3 & 3 == 3, not 2, so z gets true.
        if (!p.z(($changed & 3) != 2, $changed & 1)) {
            p.i0();
            return;
        }
        if (v0_2.H()) {
            v0_2.R(37575796, $changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$37575796.<anonymous> (AppBar.kt:2848)");
        }
        if (v0_2.H()) {
            v0_2.Q();
        }
    }

    @Override // mu.p_2
    public Object invoke(Object obj, Object obj2) {
        b((j0_2) obj, ((Number) obj2).intValue());
        return p2_2.a;
    }

    public u6_2$a0(int marker) {
    }
}
