/*
 * Stateless no-argument callback that does nothing and returns p2_2.a.
 */
package app.logscreen;

import lt.p2_2;
import mu.a_2;

public final class NoOpProvider implements a_2 {

    public NoOpProvider() {}

    public NoOpProvider(int ignored) {}

    @Override
    public Object invoke() {
        return p2_2.a;
    }
}
