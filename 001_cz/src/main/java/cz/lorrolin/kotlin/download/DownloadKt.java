/*
 * Exposes init(), an empty method with no effect when called.
 */
package cz.lorrolin.kotlin.download;

public final class DownloadKt {

    public static void init() {
    }
}
