/*
 * Stateless no-argument callback with no side effects that returns the shared constant p2_2.a.
 */
package app.logscreen;

import lt.p2_2;
import mu.a_2;

public final class EmptyUnitProvider implements a_2 {

    public EmptyUnitProvider() {}

    public EmptyUnitProvider(int ignored) {}

    @Override
    public Object invoke() {
        return p2_2.a;
    }
}
