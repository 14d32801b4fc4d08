/*
 * Casts the argument to Integer and returns what MapDisplayFragment.setPeekHeight gives back for
 * the held fragment; a null value passes through the cast.
 */
package app.map;

import functional.SingleArgFunction;

public final class IntegerResultMapper implements SingleArgFunction {
    public final MapDisplayFragment fragment;

    public IntegerResultMapper(MapDisplayFragment mapDisplayFragment) {
        this.fragment = mapDisplayFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return MapDisplayFragment.setPeekHeight(this.fragment, (Integer) obj);
    }
}
