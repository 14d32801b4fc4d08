/*
 * Runtime, documented marker for type uses and type parameters; unlike most siblings it carries
 * ey.w_2 rather than ey.f0_2, naming g_2.
 */
package fx;

import ey.w_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@w_2(g_2.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface i_2 {
}
