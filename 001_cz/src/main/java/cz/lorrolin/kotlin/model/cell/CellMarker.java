/*
 * Kotlin DSL marker kept at runtime; it limits which implicit receivers nested cell builder blocks
 * can reach.
 */
package cz.lorrolin.kotlin.model.cell;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.DslMarker;

@Retention(RetentionPolicy.RUNTIME)
@DslMarker
public @interface CellMarker {
}
