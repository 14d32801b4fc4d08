/*
 * One-argument function that casts its argument to b9.m1_2 and returns
 * LocationPermissionFragment.setPopUpInclusive applied to it; the int constructor ignores its
 * value.
 */
package app.logscreen;

import kotlin.jvm.functions.Function1;

public final class PopUpInclusiveMapper implements Function1 {

    public PopUpInclusiveMapper() {}

    public PopUpInclusiveMapper(int unused) {}

    @Override
    public Object invoke(Object arg1) {
        return LocationPermissionFragment.setPopUpInclusive((b9.m1_2) arg1);
    }
}
