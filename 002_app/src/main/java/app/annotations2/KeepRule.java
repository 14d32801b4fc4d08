/*
 * Annotation for packages and types that carries a KeepMode; CLASS retention stores it in class
 * files, though not readable by reflection.
 */
package app.annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PACKAGE, ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface KeepRule {

    KeepMode value();

    enum KeepMode {
        NATIVE_ONLY,
        FULL
    }
}
