/*
 * Marker annotation with no members, kept only in source by both the Java and Kotlin compilers.
 */
package app.annotations3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
public @interface ExperimentalApi {
}
