/*
 * Adds a DEFAULT constant of 0 next to the inherited NONE, which is also 0.
 */
package maps.delegate;

public final class Constants extends ConstantsBase {
    public static final int DEFAULT = 0;
}
