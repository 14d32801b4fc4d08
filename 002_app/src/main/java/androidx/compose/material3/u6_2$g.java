/*
 * X is the shared instance wrapped by u6_2 field m_3; the three-argument invoke casts to n7_2,
 * j0_2 and an int for b, which returns after p.i0() when p.z fails, and otherwise makes v0_2.R and
 * v0_2.Q calls under key -1707954976 while v0_2.H() holds.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.n7_2;

import mu.q_2;

import t1.j0_2;
import t1.t_2;
import t1.v0_2;

import lt.p2_2;

public final class u6_2$g implements q_2 {
    /**
     * X comes from the int constructor; the marker argument is ignored, and the no-argument
     * constructor has an empty body too.
     */
    public static final u6_2$g X = new u6_2$g(0);

    public u6_2$g() {
    }

    @t_2
    public final void b(n7_2 $this$MediumTopAppBar, j0_2 p, int $changed) {
        if (!p.z(($changed & 17) != 16, $changed & 1)) {
            p.i0();
            return;
        }
        if (v0_2.H()) {
            v0_2.R(-1707954976, $changed, -1, "androidx.compose.material3.ComposableSingletons$AppBarKt.lambda$-1707954976.<anonymous> (AppBar.kt:446)");
        }
        if (v0_2.H()) {
            v0_2.Q();
        }
    }

    @Override // mu.q_2
    public Object invoke(Object obj, Object obj2, Object obj3) {
        b((n7_2) obj, (j0_2) obj2, ((Number) obj3).intValue());
        return p2_2.a;
    }

    public u6_2$g(int marker) {
    }
}
