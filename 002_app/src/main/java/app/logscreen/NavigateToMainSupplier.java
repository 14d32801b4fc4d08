/*
 * Zero-argument function that calls LocationPermissionFragment.navigateToMain with the fragment
 * captured at construction and returns whatever that call returns.
 */
package app.logscreen;

import kotlin.jvm.functions.Function0;

public final class NavigateToMainSupplier implements Function0 {

    public final LocationPermissionFragment owner;

    public NavigateToMainSupplier(LocationPermissionFragment owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LocationPermissionFragment.navigateToMain(owner);
    }
}
