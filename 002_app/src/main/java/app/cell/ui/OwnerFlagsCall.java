/*
 * Two-argument function object that captures a listener, two flags, a callback and two ints at
 * construction. On invoke it casts its arguments to j0_2 and Integer and forwards all eight
 * values, in that order, to ThemeKt.netMonsterThemeEntry, returning that call's result.
 */
package app.cell.ui;

import mu.l_2;
import mu.p_2;
import t1.j0_2;

public final class OwnerFlagsCall implements p_2 {

    public final l_2 listener;
    public final boolean flagA;
    public final boolean flagB;
    public final p_2 callback;
    public final int paramA;
    public final int paramB;

    public OwnerFlagsCall(l_2 listener, boolean flagA, boolean flagB, p_2 callback, int paramA, int paramB) {
        this.listener = listener;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
        this.paramA = paramA;
        this.paramB = paramB;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ThemeKt.netMonsterThemeEntry(listener, flagA, flagB, callback, paramA, paramB, (j0_2) p1, (Integer) p2);
    }
}
