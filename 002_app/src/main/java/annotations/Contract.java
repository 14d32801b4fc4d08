/*
 * Marker for methods and constructors, kept in class files but not at runtime, carrying a contract
 * string, a purity flag and a mutation string.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface Contract {

	@NonEmpty
	String value() default "";

	boolean pure() default false;

	@NonEmpty
	String mutates() default "";
}
