/*
 * Stateless one-argument function object that casts its argument to Plmn and returns
 * Prefs.formatOperatorName of it.
 */
package app.cell.ui;

import app.model.Plmn;
import mu.l_2;

public final class CellInfoMapper implements l_2 {

    public CellInfoMapper() {
    }

    @Override
    public final Object invoke(Object p1) {
        return Prefs.formatOperatorName((Plmn) p1);
    }

    public CellInfoMapper(int i) {
    }
}
