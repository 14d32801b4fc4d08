/*
 * Captures a LogItem, an o1_2 value, the log UI state, five one-argument factories, a key list and
 * an item count. It forwards all of them, plus the three call arguments, to
 * LogScreenKt.cellItemContent.
 */
package app.logscreen;

import androidx.compose.foundation.lazy.i_2;
import androidx.compose.foundation.lazy.o1_2;
import androidx.compose.runtime.Composer;
import app.log.vm.LogItem;
import app.log.vm.LogUiState;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LazyListRenderer implements Function3 {

    public final LogItem lazyList;
    public final o1_2 state;
    public final LogUiState config;
    public final Function1 headerFactory;
    public final Function1 footerFactory;
    public final Function1 itemFactory;
    public final Function1 emptyFactory;
    public final Function1 spacerFactory;
    /**
     * keys and itemCount are stored separately, and nothing here checks that itemCount equals
     * keys.size(); whoever builds this object keeps them consistent.
     */
    public final List keys;
    public final int itemCount;

    public LazyListRenderer(LogItem lazyList, o1_2 state, LogUiState config, Function1 headerFactory, Function1 footerFactory, Function1 itemFactory, Function1 emptyFactory, Function1 spacerFactory, List keys, int itemCount) {
        this.lazyList = lazyList;
        this.state = state;
        this.config = config;
        this.headerFactory = headerFactory;
        this.footerFactory = footerFactory;
        this.itemFactory = itemFactory;
        this.emptyFactory = emptyFactory;
        this.spacerFactory = spacerFactory;
        this.keys = keys;
        this.itemCount = itemCount;
    }

    /**
     * The call arguments are cast to i_2, Composer and Integer in that order and are placed after
     * the ten captured values in the thirteen-argument call.
     */
    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        return LogScreenKt.cellItemContent(lazyList, state, config, headerFactory, footerFactory, itemFactory, emptyFactory, spacerFactory, keys, itemCount, (i_2) arg1, (Composer) arg2, (Integer) arg3);
    }
}
