/*
 * Two-argument adapter that passes the captured LocationPermissionFragment, with the Composer and
 * Integer arguments, to LocationPermissionFragment.composeFragmentContent and returns its result.
 */
package app.logscreen;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class OwnerInvoker implements Function2 {

    public final LocationPermissionFragment owner;

    public OwnerInvoker(LocationPermissionFragment owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        return LocationPermissionFragment.composeFragmentContent(owner, (Composer) arg1, (Integer) arg2);
    }
}
