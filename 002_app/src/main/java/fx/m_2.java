/*
 * Runtime, documented marker for type uses and type parameters, carrying an ey.f0_2 that names
 * fx.j_2 instead of g_2.
 */
package fx;

import ey.f0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@f0_2(j_2.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface m_2 {
}
