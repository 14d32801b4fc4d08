/*
 * Empty static method that carries only a SinceKotlin annotation; calling it does nothing.
 */
package util;

import kotlin.SinceKotlin;

public final class VersionMarker {

    @SinceKotlin(version = "1.9")
    public static void markSince() {
    }
}
