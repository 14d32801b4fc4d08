/*
 * Two-argument callback that passes an int fixed at construction, then its own arguments, to
 * LocationPermissionScreenKt.locationPermissionPreviewWithDefaults.
 */
package app.logscreen;

import mu.p_2;
import t1.j0_2;

public final class IntBlockLambda implements p_2 {
    public final int value;

    public IntBlockLambda(int value) {
        this.value = value;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return LocationPermissionScreenKt.locationPermissionPreviewWithDefaults(this.value, (j0_2) p1, (Integer) p2);
    }
}
