/*
 * Runtime annotation whose empty target list allows it on no Java declaration or type; it carries
 * ey.e_2(EXCEPTION_PARAMETER), ey.f0_2(g_2.class) and ey.h_2.
 */
package fx;

import ey.f0_2;
import ey.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ey.e_2(i0_2.EXCEPTION_PARAMETER)
@f0_2(g_2.class)
@ey.h_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface h_2 {
}
