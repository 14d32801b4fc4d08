/*
 * Member-less annotation restricted to classes, retained at runtime, and itself marked with
 * cw.i_2.
 */
package kotlinx.serialization.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@cw.i_2
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@mt.e_2(mt.a_2.RUNTIME)
@mt.f_2(allowedTargets = mt.b_2.CLASS)
public @interface q1_2 {}
