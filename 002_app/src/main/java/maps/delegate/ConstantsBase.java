/*
 * Holds the NONE constant, 0, which Constants inherits.
 */
package maps.delegate;

public class ConstantsBase {
    public static final int NONE = 0;
}
