/*
 * Runtime annotation for type uses and type parameters, tagged ey.f0_2(g_2.class) like its
 * siblings, with one required String value element.
 */
package fx;

import ey.f0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@f0_2(g_2.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface e_2 {
    String value();
}
