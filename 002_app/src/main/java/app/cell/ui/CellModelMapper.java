/*
 * Stateless one-argument function object that casts its argument to FilterTechnology, failing with
 * ClassCastException otherwise, and returns Prefs.formatTechnologyName of it.
 */
package app.cell.ui;

import cz.lorrolin.netmonster.model.FilterTechnology;
import mu.l_2;

public final class CellModelMapper implements l_2 {

    public CellModelMapper() {
    }

    @Override
    public final Object invoke(Object p1) {
        return Prefs.formatTechnologyName((FilterTechnology) p1);
    }

    public CellModelMapper(int i) {
    }
}
