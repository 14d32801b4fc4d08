/*
 * Checker Framework qualifier that sits at the top of its hierarchy, having no supertypes, and is
 * applied by default wherever no other qualifier from that hierarchy is written.
 */
package typeuse;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({})
@DefaultQualifierInHierarchy
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER} )
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface NonNull {}
