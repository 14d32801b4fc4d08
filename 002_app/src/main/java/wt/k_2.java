/*
 * Marker extending l_2, so it inherits the a(boolean) operation returning b_2.
 */
package wt;

import kotlin.SinceKotlin;

@du.b_2
@SinceKotlin(version = "1.3")
@f_2
public interface k_2 extends l_2 {}
