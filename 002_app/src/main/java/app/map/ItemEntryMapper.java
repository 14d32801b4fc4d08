package app.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import maplocation.MapLocationViewModel;

public final class ItemEntryMapper implements Function1 {
    public final MapLocationFragment fragment;

    public ItemEntryMapper(MapLocationFragment mapLocationFragment) {
        this.fragment = mapLocationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Forwards BtsState values to bindState; a value of another type throws
        // ClassCastException here.
        this.fragment.bindState((MapLocationViewModel.BtsState) obj);
        return Unit.INSTANCE;
    }
}
