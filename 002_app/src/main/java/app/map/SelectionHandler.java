/*
 * Forwards each argument, cast to ShownPin, to the fragment's showPin and always returns
 * VoidResult.INSTANCE rather than any result of showing it.
 */
package app.map;

import functional.SingleArgFunction;
import map.model.ShownPin;
import runtime.VoidResult;

public final class SelectionHandler implements SingleArgFunction {
    public final MapFragment fragment;

    public SelectionHandler(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        this.fragment.showPin((ShownPin) obj);
        return VoidResult.INSTANCE;
    }
}
