/*
 * Zero-argument function that calls LocationPermissionFragment.openAppSettings with the fragment
 * captured at construction and returns whatever that call returns.
 */
package app.logscreen;

import kotlin.jvm.functions.Function0;

public final class OpenAppSettingsSupplier implements Function0 {

    public final LocationPermissionFragment owner;

    public OpenAppSettingsSupplier(LocationPermissionFragment owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return LocationPermissionFragment.openAppSettings(owner);
    }
}
