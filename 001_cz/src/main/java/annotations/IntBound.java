/*
 * Declares a runtime annotation for type uses and type parameters that carries one int and points
 * back to BoundMarker through F.
 */
package annotations;

import V3.F;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F(value = BoundMarker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface IntBound {
    int value() default 0;
}
