/*
 * Stateless two-argument callback that passes its arguments straight to
 * LocationPermissionComposables.LocationPermissionContent.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

/**
 * Two-arg lambda that delegates to {@code LocationPermissionComposables.LocationPermissionContent}.
 */
public final class ComposeUnitLambda implements p_2 {

    public ComposeUnitLambda() {}

    /**
     * Ignores its int, so instances from either constructor behave the same.
     */
    public ComposeUnitLambda(int ignored) {}

    @Override
    public Object invoke(Object p1, Object p2) {
        return LocationPermissionComposables.LocationPermissionContent((j0_2) p1, (Integer) p2);
    }
}
