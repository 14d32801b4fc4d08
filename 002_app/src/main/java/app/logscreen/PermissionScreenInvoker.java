/*
 * Two-argument adapter that passes the captured LocationPermissionFragment, then the Composer and
 * Integer arguments, to LocationPermissionFragment.composePermissionScreen and returns its result.
 */
package app.logscreen;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class PermissionScreenInvoker implements Function2 {

    public final LocationPermissionFragment owner;

    public PermissionScreenInvoker(LocationPermissionFragment owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        return LocationPermissionFragment.composePermissionScreen(owner, (Composer) arg1, (Integer) arg2);
    }
}
