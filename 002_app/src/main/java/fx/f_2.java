/*
 * Runtime marker for type uses and type parameters. It carries ey.e_2 with LOWER_BOUND, an empty
 * ey.f0_2 list, and ey.g0_2 with both explicit-bound constants.
 */
package fx;

import ey.f0_2;
import ey.g0_2;
import ey.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ey.e_2(i0_2.LOWER_BOUND)
@f0_2({})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface f_2 {
}
