package app.map;

import functional.SingleArgFunction;

/**
 * Holds no state; invoke maps a MapViewModel.Input through MapViewModel.InputMapper.map.
 */
public final class StatusMapper implements SingleArgFunction {
    public StatusMapper() {}

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return MapViewModel.InputMapper.map((MapViewModel.Input) obj);
    }

    // The argument is ignored; both constructors build the same mapper.
    public StatusMapper(int i) {}
}
