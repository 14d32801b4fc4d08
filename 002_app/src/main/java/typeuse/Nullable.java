/*
 * Checker Framework polymorphic qualifier in the hierarchy topped by NonNull, usable on type uses
 * and type parameters and kept at runtime.
 */
package typeuse;

import org.checkerframework.framework.qual.PolymorphicQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@PolymorphicQualifier(NonNull.class)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER} )
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Nullable {}
