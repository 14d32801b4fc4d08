/*
 * Interface extending e_2 with one operation that maps a boolean to a b_2 under the f_2 opt-in.
 */
package wt;

import kotlin.SinceKotlin;

import lt.d0_2;

import annotations.NotNull;

@du.b_2
@SinceKotlin(version = "1.3")
@f_2
public interface l_2 extends e_2 {
    @d0_2
    @du.b_2
    @NotNull
    @f_2
    b_2 a(boolean value);
}
