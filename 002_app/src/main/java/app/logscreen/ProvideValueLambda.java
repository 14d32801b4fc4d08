/*
 * Holds one a0_2 value and passes it to LocationPermissionScreenKt.requestPermissions each time
 * the no-argument callback runs.
 */
package app.logscreen;

import g.a0_2;
import mu.a_2;

/**
 * No-arg lambda that delegates to {@code LocationPermissionScreenKt.requestPermissions}.
 */
public final class ProvideValueLambda implements a_2 {
    public final a0_2 source;

    public ProvideValueLambda(a0_2 source) {
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return LocationPermissionScreenKt.requestPermissions(source);
    }
}
