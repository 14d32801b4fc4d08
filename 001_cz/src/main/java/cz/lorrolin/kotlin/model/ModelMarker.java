/*
 * Empty final class with no members, state or behavior.
 */
package cz.lorrolin.kotlin.model;

public final class ModelMarker {
}
