/*
 * Interface of six abstract operations that take conditions, lambdas, values or i_2 kinds and
 * return the marker types a_2, h_2, j_2 and k_2. Operations a and c also need the g_2 opt-in, and
 * the nested a_2 class supplies the default-argument path for b.
 */
package wt;

import kotlin.Function;
import kotlin.SinceKotlin;

import lt.d0_2;

import annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@du.b_2
@SinceKotlin(version = "1.3")
@f_2
public interface c_2 {
    @du.b_2
    @g_2
    void a(boolean condition, @NotNull k_2 effect);

    @d0_2
    @du.b_2
    @NotNull
    <R> wt.a_2 b(@NotNull Function<? extends R> lambda, @NotNull i_2 kind);

    @du.b_2
    @NotNull
    @g_2
    <R> h_2 c(boolean condition, @NotNull Function<? extends R> lambda);

    @d0_2
    @du.b_2
    @NotNull
    j_2 d();

    @d0_2
    @du.b_2
    @NotNull
    j_2 e(@Nullable Object value);

    @d0_2
    @du.b_2
    @NotNull
    k_2 f();

    final class a_2 {
        // Applies the default invocation kind when bit 2 of the mask is set
        public static wt.a_2 a(c_2 builder, Function lambda, i_2 kind, int mask, Object superCall) {
            // A non-null superCall is rejected with UnsupportedOperationException before the
            // builder is called at all.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
            }
            // Example: a mask of 2 or 3 sends i_2.UNKNOWN, while a mask of 0 or 1 passes the
            // caller's kind unchanged.
            return builder.b(lambda, (mask & 2) != 0 ? i_2.UNKNOWN : kind);
        }
    }
}
