/*
 * Supplies CellTable.load() lazily as a no-argument function; the object holds no state, so both
 * constructors build equivalent instances.
 */
package app.cells;

import cz.lorrolin.kotlin.db.CellTable;

import kotlin.jvm.functions.Function0;

public final class CellTableLoader implements Function0 {
    public CellTableLoader() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CellTable.load();
    }

    public CellTableLoader(int i) {
    }
}
