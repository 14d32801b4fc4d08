/*
 * Declares one callback, notifyChanged, taking no arguments and returning nothing.
 */
package app.lifecycle;

public interface StateListener {
    void notifyChanged();
}
