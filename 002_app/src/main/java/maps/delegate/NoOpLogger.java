/*
 * Declares no members beyond two constructors, and the int constructor ignores its argument.
 */
package maps.delegate;

public final class NoOpLogger implements TraceListener {
    public NoOpLogger() {
    }

    public NoOpLogger(int i) {
    }
}
