/*
 * Member-less annotation retained at runtime and marked with lt.h1_2 at ERROR level.
 */
package kotlinx.serialization.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@lt.h1_2(level = lt.h1_2.a_2.ERROR)
public @interface a0_2 {}
