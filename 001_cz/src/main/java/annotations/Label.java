/*
 * Declares a runtime annotation with one String value; its empty Target list means it cannot be
 * written directly on any program element.
 */
package annotations;

import V3.F;
import V3.q;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F(value = BoundMarker.class)
@q
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Label {
    String value() default "";
}
