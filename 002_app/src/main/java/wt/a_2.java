/*
 * Empty marker interface extending e_2; using it requires the f_2 opt-in.
 */
package wt;

import kotlin.SinceKotlin;

@du.b_2
@SinceKotlin(version = "1.3")
@f_2
public interface a_2 extends e_2 {}
