/*
 * Maps a Technology value, cast from the argument, to whatever MapViewModel.TechnologyCells.build
 * returns for the view model captured at construction.
 */
package app.map;

import cz.lorrolin.netmonster.model.Technology;
import functional.SingleArgFunction;

public final class CellInfoMapper implements SingleArgFunction {
    public final MapViewModel viewModel;

    public CellInfoMapper(MapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return MapViewModel.TechnologyCells.build(this.viewModel, (Technology) obj);
    }
}
