/*
 * Zero-argument function object whose invoke forwards its stored Prefs owner to
 * Prefs.readExportSort and returns that value.
 */
package app.cell.ui;

import mu.a_2;

public final class ExportSortProvider implements a_2 {

    public final Prefs owner;

    public ExportSortProvider(Prefs owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return Prefs.readExportSort(owner);
    }
}
