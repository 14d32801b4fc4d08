/*
 * Source-only annotation for local variables that names an IterationKind; it is not kept in class
 * files.
 */
package app.annotations2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.LOCAL_VARIABLE)
@Retention(RetentionPolicy.SOURCE)
public @interface IterationWarning {

    IterationKind value();

    enum IterationKind {
        JAVA_ITERATOR,
        FAST_ENUMERATION,
    }
}
