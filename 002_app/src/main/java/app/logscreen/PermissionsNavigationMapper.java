/*
 * One-argument function that casts its argument to b9.y0_2 and returns
 * LocationPermissionFragment.navigateToPermissions applied to it; the int constructor ignores its
 * value.
 */
package app.logscreen;

import kotlin.jvm.functions.Function1;

public final class PermissionsNavigationMapper implements Function1 {

    public PermissionsNavigationMapper() {}

    public PermissionsNavigationMapper(int unused) {}

    @Override
    public Object invoke(Object arg1) {
        return LocationPermissionFragment.navigateToPermissions((b9.y0_2) arg1);
    }
}
