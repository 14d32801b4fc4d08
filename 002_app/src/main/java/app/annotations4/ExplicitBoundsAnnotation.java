/*
 * Declares a documented annotation for type uses and type parameters, marked with the explicit
 * lower and upper bound constants.
 */
package app.annotations4;

import ey.f0_2;
import ey.g0_2;
import ey.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@f0_2({})
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ExplicitBoundsAnnotation {
}
