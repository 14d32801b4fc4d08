/*
 * Captures a LogViewModel, two l_2 callbacks, four a_2 callbacks and two ints, and on each
 * two-argument call passes all nine, followed by the cast j0_2 and Integer arguments, to
 * LogScreenKt.invokeLogScreenDefaults.
 */
package app.logscreen;

import app.log.vm.LogViewModel;
import mu.a_2;
import mu.l_2;
import mu.p_2;
import t1.j0_2;

public final class ScrollableBlockLambda implements p_2 {
    public final LogViewModel state;
    public final l_2 onItem;
    public final l_2 onScroll;
    public final a_2 header;
    public final a_2 footer;
    public final a_2 empty;
    public final a_2 loading;
    public final int first;
    public final int last;

    public ScrollableBlockLambda(LogViewModel state, l_2 onItem, l_2 onScroll, a_2 header, a_2 footer, a_2 empty, a_2 loading, int first, int last) {
        this.state = state;
        this.onItem = onItem;
        this.onScroll = onScroll;
        this.header = header;
        this.footer = footer;
        this.empty = empty;
        this.loading = loading;
        this.first = first;
        this.last = last;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Four fields share type a_2 and two share l_2, so only the positional order here keeps
        // each one in its slot.
        return LogScreenKt.invokeLogScreenDefaults(this.state, this.onItem, this.onScroll, this.header, this.footer, this.empty, this.loading, this.first, this.last, (j0_2) p1, (Integer) p2);
    }
}
