/*
 * Empty final class with no members, holding no state or behavior.
 */
package cz.lorrolin.kotlin.core;

public final class CoreKt {

}
