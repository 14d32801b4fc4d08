/*
 * Marker annotation kept only in source for both Java and Kotlin, and dropped before bytecode.
 */
package app.ui.settings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface SourceRetained {
}
