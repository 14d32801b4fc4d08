/*
 * Empty base interface that a_2, b_2, h_2 and l_2 extend; it requires the f_2 opt-in.
 */
package wt;

import kotlin.SinceKotlin;

@du.b_2
@SinceKotlin(version = "1.3")
@f_2
public interface e_2 {}
