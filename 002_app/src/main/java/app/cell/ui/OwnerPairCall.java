/*
 * Two-argument function object binding a ThemeColors owner and a p_2 callback; invoke forwards
 * both, plus its arguments cast to j0_2 and Integer, to ThemeKt.themedContent.
 */
package app.cell.ui;

import mu.p_2;
import t1.j0_2;

public final class OwnerPairCall implements p_2 {

    public final ThemeColors owner;
    public final p_2 callback;

    public OwnerPairCall(ThemeColors owner, p_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ThemeKt.themedContent(owner, callback, (j0_2) p1, (Integer) p2);
    }
}
