/*
 * Marker annotation kept only in source for Java and Kotlin, absent from compiled classes.
 */
package cz.lorrolin.netmonster.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface SourceMarker {
}
