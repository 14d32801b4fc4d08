/*
 * Empty marker extending e_2 that needs both the f_2 and g_2 opt-ins.
 */
package wt;

import kotlin.SinceKotlin;

@du.b_2
@SinceKotlin(version = "2.2")
@f_2
@g_2
public interface h_2 extends e_2 {}
