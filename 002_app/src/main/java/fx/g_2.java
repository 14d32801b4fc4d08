/*
 * Runtime marker for type uses and type parameters. It carries ey.e_2 with LOCAL_VARIABLE and
 * RESOURCE_VARIABLE, an empty ey.f0_2 and ey.g0_2, and most sibling annotations here name it.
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

@ey.e_2({i0_2.LOCAL_VARIABLE, i0_2.RESOURCE_VARIABLE})
@f0_2({})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface g_2 {
}
