/*
 * Four-argument adapter into LogScreenKt.stickyHeaderContent that puts the captured LogItem first
 * and casts the arguments to i_2, Integer, Composer and Integer in that order.
 */
package app.logscreen;

import app.log.vm.LogItem;
import androidx.compose.foundation.lazy.i_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;

public final class LazyItemInvoker implements Function4 {
    public final LogItem lazyList;

    public LazyItemInvoker(LogItem lazyList) {
        this.lazyList = lazyList;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        return LogScreenKt.stickyHeaderContent(lazyList, (i_2) arg1, (Integer) arg2, (Composer) arg3, (Integer) arg4);
    }
}
