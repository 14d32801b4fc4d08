/*
 * Typed list of enum constants that joins java.util.List with Kotlin's KMappedMarker and declares
 * no members of its own.
 */
package app.enums;

import java.util.List;

import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.jvm.internal.markers.KMappedMarker;

@SinceKotlin(version = "1.9")
@WasExperimental(markerClass = lt.w_2.class)
public interface EnumEntryList<E extends Enum<E>> extends List<E>, KMappedMarker {
}
