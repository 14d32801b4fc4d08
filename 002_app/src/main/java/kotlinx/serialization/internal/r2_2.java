/*
 * Compile-time constant a equal to 10; javac inlines its uses into callers.
 */
package kotlinx.serialization.internal;

public final class r2_2 {
    public static final int a = 10;
}
