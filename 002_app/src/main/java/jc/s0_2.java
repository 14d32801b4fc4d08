/*
 * Declares the operations of the s0_2 contract. Most carry a c_2 annotation with a version number
 * of 2, 3, 5, 6 or 8; d, m and t carry none. Several methods take an l6.e_2 consumer or a
 * Function1 mapping, and t registers an a_2 callback.
 */
package jc;

import android.app.Activity;
import android.os.Bundle;

import cc.c_2;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

import annotations.NotNull;

public interface s0_2 {
    @c_2(version = 5)
    boolean a(int id, @NotNull i4_2 options);

    @c_2(version = 6)
    void b(@NotNull Activity activity, @NotNull l6.e_2<m_2> consumer);

    @c_2(version = 8)
    void c(@NotNull Function1<? super z0_2, y0_2> function);

    void d(@NotNull Set<? extends t0_2> items);

    @c_2(version = 8)
    void e(@NotNull String key, @NotNull Executor executor, @NotNull l6.e_2<j1_2> consumer);

    @c_2(version = 3)
    void f(@NotNull f4_2 source, @NotNull z3_2 value);

    /**
     * Like i, this takes a Bundle and returns a non-null Bundle, here paired with i1_2 params.
     */
    @c_2(version = 8)
    @NotNull
    Bundle g(@NotNull Bundle bundle, @NotNull i1_2 params);

    @c_2(version = 5)
    void h(int id);

    @c_2(version = 5)
    @NotNull
    Bundle i(@NotNull Bundle bundle, @NotNull h_2 target);

    @c_2(version = 5)
    void j(@NotNull Set<h_2> items);

    @c_2(version = 8)
    void k(@NotNull l6.e_2<j1_2> consumer);

    @c_2(version = 8)
    void l(@NotNull String key, @NotNull y0_2 value);

    boolean m(@NotNull Activity activity);

    @c_2(version = 5)
    void n(@NotNull r0_2 config);

    @c_2(version = 8)
    void o();

    @c_2(version = 2)
    void p();

    @c_2(version = 6)
    void q(@NotNull l6.e_2<m_2> consumer);

    @c_2(version = 2)
    void r(@NotNull Function1<? super b4_2, z3_2> function);

    @c_2(version = 3)
    void s();

    void t(@NotNull a_2 callback);

    /**
     * This callback is passed to t. Its methods receive lists of f4_2 and h_2, the same element
     * types that f and j accept.
     */
    interface a_2 {
        void a(@NotNull List<f4_2> items);

        void b(@NotNull List<h_2> items);
    }
}
