/*
 * X is the shared instance wrapped by u6_2 field t_3; invoke casts the arguments for b, which
 * returns after p.i0() when p.z fails, and otherwise makes v0_2.R and v0_2.Q calls under key
 * -699106370 while v0_2.H() is true.
 */
package androidx.compose.material3;

import mu.p_2;

import t1.j0_2;
import t1.t_2;
import t1.v0_2;

import lt.p2_2;

public final class u6_2$q implements p_2 {
    /**
     * X is built through the int constructor, whose argument is ignored.
     */
    public static final u6_2$q X = new u6_2$q(0);

    public u6_2$q() {
    }

    @t_2
    public final void b(j0_2 p, int $changed) {
        if (!p.z(($changed & 3) != 2, $changed & 1)) {
            p.i0();
            return;
        }
        if (v0_2.H()) {
            v0_2.R(-699106370, $changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-699106370.<anonymous> (AppBar.kt:690)");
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

    public u6_2$q(int marker) {
    }
}
