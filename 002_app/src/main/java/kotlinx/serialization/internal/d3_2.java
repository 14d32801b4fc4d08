/*
 * Member-less annotation restricted to classes and kept in the class file but not at runtime,
 * through CLASS retention and binary Kotlin retention.
 */
package kotlinx.serialization.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@mt.e_2(mt.a_2.BINARY)
@mt.f_2(allowedTargets = mt.b_2.CLASS)
public @interface d3_2 {}
