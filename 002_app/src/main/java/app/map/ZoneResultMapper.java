/*
 * Holds a fragment and its MapFragmentBinding; each invoke casts the argument to
 * MapViewModel.Filter and returns MapFragment.bindSheetContentState applied to fragment, binding
 * and filter, in that order.
 */
package app.map;

import functional.SingleArgFunction;
import ui.binding.MapFragmentBinding;

public final class ZoneResultMapper implements SingleArgFunction {
    public final MapFragment fragment;
    public final MapFragmentBinding binding;

    public ZoneResultMapper(MapFragment mapFragment, MapFragmentBinding mapFragmentBinding) {
        this.fragment = mapFragment;
        this.binding = mapFragmentBinding;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return MapFragment.bindSheetContentState(this.fragment, this.binding, (MapViewModel.Filter) obj);
    }
}
