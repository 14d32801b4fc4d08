/*
 * Declares a member-less annotation kept at runtime and allowed on type uses and type parameters;
 * IntBound, Label and TypeUseMarker each point to it from a meta-annotation.
 */
package annotations;

import V3.F;
import V3.G;
import V3.I;
import V3.h;
import V3.q;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F(value = {})
@G(value = {I.EXPLICIT_LOWER_BOUND, I.EXPLICIT_UPPER_BOUND})
@h
@q
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BoundMarker {
}
