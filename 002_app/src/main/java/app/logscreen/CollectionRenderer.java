/*
 * Adapts a three-argument call into LogFiltersScreenKt.technologyFlowRow, placing the stored list,
 * collection and content function before the incoming arguments. Those arguments are cast to u4_2,
 * Composer and Integer in that order, so callers must supply them in that order.
 */
package app.logscreen;

import androidx.compose.foundation.layout.u4_2;
import androidx.compose.runtime.Composer;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CollectionRenderer implements Function3 {

    public final List items;
    public final Collection collection;
    public final Function2 content;

    public CollectionRenderer(List items, Collection collection, Function2 content) {
        this.items = items;
        this.collection = collection;
        this.content = content;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        return LogFiltersScreenKt.technologyFlowRow(items, collection, content, (u4_2) arg1, (Composer) arg2, (Integer) arg3);
    }
}
