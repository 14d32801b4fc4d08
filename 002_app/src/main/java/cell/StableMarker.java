/*
 * Runtime-retained Kotlin DSL marker annotation, placed on CellPair and the position-state
 * classes.
 */
package cell;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.DslMarker;

@Retention(RetentionPolicy.RUNTIME)
@DslMarker
public @interface StableMarker {
}
