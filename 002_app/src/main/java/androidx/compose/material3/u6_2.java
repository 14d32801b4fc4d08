/*
 * Holds 30 static function objects, each set once in the static initializer to a z_2 built from an
 * int key, false and a nested class's shared X instance, and each returned by exactly one getter.
 * Eighteen are two-argument p_2 values over j0_2 and an int; twelve are three-argument q_2 values
 * that take an n7_2 first. Callers reach them through the shared instance a_5 or the static fields
 * directly, and class loading runs the initializer before either can be read.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.n7_2;

import f2.z_2;

import mu.p_2;
import mu.q_2;

import t1.j0_2;

import lt.p2_2;

public final class u6_2 {
    /**
     * a_5 is the single instance made in the static initializer; the class keeps no instance
     * state, so the getters behave the same on any instance.
     */
    public static final u6_2 a_5;
    /**
     * The function fields are public, static and not final, so other code can replace them, and a
     * getter then returns the replacement; they hold null until the static initializer assigns
     * them.
     */
    public static p_2<j0_2, Integer, p2_2> b_5;
    public static q_2<n7_2, j0_2, Integer, p2_2> c_5;
    public static p_2<j0_2, Integer, p2_2> d_4;
    public static q_2<n7_2, j0_2, Integer, p2_2> e_4;
    public static p_2<j0_2, Integer, p2_2> f_4;
    public static q_2<n7_2, j0_2, Integer, p2_2> g_4;
    public static p_2<j0_2, Integer, p2_2> h_4;
    public static q_2<n7_2, j0_2, Integer, p2_2> i_4;
    public static p_2<j0_2, Integer, p2_2> j_4;
    public static q_2<n7_2, j0_2, Integer, p2_2> k_4;
    public static p_2<j0_2, Integer, p2_2> l_3;
    public static q_2<n7_2, j0_2, Integer, p2_2> m_3;
    public static p_2<j0_2, Integer, p2_2> n_3;
    public static q_2<n7_2, j0_2, Integer, p2_2> o_3;
    public static p_2<j0_2, Integer, p2_2> p_3;
    public static q_2<n7_2, j0_2, Integer, p2_2> q_3;
    public static p_2<j0_2, Integer, p2_2> r_3;
    public static p_2<j0_2, Integer, p2_2> s_3;
    public static p_2<j0_2, Integer, p2_2> t_3;
    public static q_2<n7_2, j0_2, Integer, p2_2> u_3;
    public static p_2<j0_2, Integer, p2_2> v_3;
    public static q_2<n7_2, j0_2, Integer, p2_2> w_3;
    public static p_2<j0_2, Integer, p2_2> x_4;
    public static q_2<n7_2, j0_2, Integer, p2_2> y_4;
    public static p_2<j0_2, Integer, p2_2> z_3;
    public static p_2<j0_2, Integer, p2_2> A;
    public static p_2<j0_2, Integer, p2_2> B;
    public static q_2<n7_2, j0_2, Integer, p2_2> C;
    public static p_2<j0_2, Integer, p2_2> D;
    public static p_2<j0_2, Integer, p2_2> E;

    static {
        // The int constructor ignores its argument, just as the no-argument one does nothing.
        u6_2 instance = new u6_2(0);
        a_5 = instance;
        // The double cast first checks at runtime that the z_2 is a p_2, throwing
        // ClassCastException during class initialization otherwise, and then narrows the generic
        // types unchecked. Key -944449303 equals the key u6_2$t passes to v0_2.R, and reading
        // u6_2$t.X first initializes that class.
        b_5 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-944449303, false, u6_2$t.X);
        // q_2 fields take n7_2, j0_2 and an int; here key 917296843 matches u6_2$d0, whose X is a
        // three-argument function.
        c_5 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(917296843, false, u6_2$d0.X);
        d_4 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(657782987, false, u6_2$c0.X);
        e_4 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(-1270442071, false, u6_2$d.X);
        f_4 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(1866429650, false, u6_2$y.X);
        g_4 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(-541682128, false, u6_2$n.X);
        h_4 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(575301698, false, u6_2$b0.X);
        i_4 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(-643931612, false, u6_2$app.resources3.X);
        j_4 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-1168245838, false, u6_2$b.X);
        k_4 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(-1401945836, false, u6_2$f.X);
        l_3 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(1152131198, false, u6_2$v.X);
        m_3 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(-1707954976, false, u6_2$g.X);
        n_3 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-229000834, false, u6_2$l.X);
        o_3 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(-1276513184, false, u6_2$e.X);
        p_3 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-185842620, false, u6_2$i.X);
        q_3 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(1113419554, false, u6_2$actionmode.X);
        r_3 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-790317886, false, u6_2$s.X);
        s_3 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-1926007989, false, u6_2$j.X);
        t_3 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-699106370, false, u6_2$q.X);
        u_3 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(1702484764, false, u6_2$w.X);
        v_3 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-1230986050, false, u6_2$c.X);
        w_3 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(1921811868, false, u6_2$z.X);
        x_4 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-780193532, false, u6_2$r.X);
        y_4 = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(-1846660506, false, u6_2$h.X);
        z_3 = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-661145402, false, u6_2$p.X);
        A = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-1113422563, false, u6_2$a.X);
        B = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(1767216677, false, u6_2$x.X);
        C = (q_2<n7_2, j0_2, Integer, p2_2>) (q_2) new z_2(-470693625, false, u6_2$m.X);
        D = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(-2101264077, false, u6_2$k.X);
        // Each of the 30 assignments passes false as the second z_2 argument and a distinct key.
        E = (p_2<j0_2, Integer, p2_2>) (p_2) new z_2(37575796, false, u6_2$a0.X);
    }

    public u6_2() {
    }

    /**
     * Getter names follow the wrapped class for most letters: a() returns the field wrapping
     * u6_2$a, A() the one wrapping u6_2$a0. So the uppercase getters A(), B(), C() and D() return
     * E, h_4, d_4 and c_5, not the fields named A to D.
     */
    public final p_2<j0_2, Integer, p2_2> A() {
        return E;
    }

    public final p_2<j0_2, Integer, p2_2> B() {
        return h_4;
    }

    public final p_2<j0_2, Integer, p2_2> C() {
        return d_4;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> D() {
        return c_5;
    }

    public final p_2<j0_2, Integer, p2_2> a() {
        return A;
    }

    public final p_2<j0_2, Integer, p2_2> b() {
        return j_4;
    }

    public final p_2<j0_2, Integer, p2_2> c() {
        return v_3;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> d() {
        return e_4;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> e() {
        return o_3;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> f() {
        return k_4;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> g() {
        return m_3;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> h() {
        return y_4;
    }

    public final p_2<j0_2, Integer, p2_2> i() {
        return p_3;
    }

    public final p_2<j0_2, Integer, p2_2> j() {
        return s_3;
    }

    public final p_2<j0_2, Integer, p2_2> k() {
        return D;
    }

    public final p_2<j0_2, Integer, p2_2> l() {
        return n_3;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> m() {
        return C;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> n() {
        return g_4;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> o() {
        return i_4;
    }

    public final p_2<j0_2, Integer, p2_2> p() {
        return z_3;
    }

    public final p_2<j0_2, Integer, p2_2> q() {
        return t_3;
    }

    public final p_2<j0_2, Integer, p2_2> r() {
        return x_4;
    }

    public final p_2<j0_2, Integer, p2_2> s() {
        return r_3;
    }

    public final p_2<j0_2, Integer, p2_2> t() {
        return b_5;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> u() {
        return q_3;
    }

    public final p_2<j0_2, Integer, p2_2> v() {
        return l_3;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> w() {
        return u_3;
    }

    public final p_2<j0_2, Integer, p2_2> x() {
        return B;
    }

    public final p_2<j0_2, Integer, p2_2> y() {
        return f_4;
    }

    public final q_2<n7_2, j0_2, Integer, p2_2> z() {
        return w_3;
    }

    /**
     * The static initializer builds a_5 through this constructor; the int is ignored.
     */
    public u6_2(int marker) {
    }
}
