/*
 * Captures a list, a collection, a d0_2 value, a p_2 callback and two ints, then passes them into
 * LogFiltersScreenKt.technologiesWrapper each time the two-argument callback is invoked.
 */
package app.logscreen;

import java.util.Collection;
import java.util.List;

import androidx.compose.ui.d0_2;
import mu.p_2;
import t1.j0_2;

public final class ContentSlotLambda implements p_2 {
    public final List items;
    public final Collection keys;
    public final d0_2 itemModifier;
    public final p_2 content;
    public final int flags;
    public final int changed;

    public ContentSlotLambda(List items, Collection keys, d0_2 itemModifier, p_2 content, int flags, int changed) {
        this.items = items;
        this.keys = keys;
        this.itemModifier = itemModifier;
        this.content = content;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The captured fields go first in declaration order, then the cast arguments; items and
        // keys are passed by reference, not copied.
        return LogFiltersScreenKt.technologiesWrapper(this.items, this.keys, this.itemModifier, this.content, this.flags, this.changed, (j0_2) p1, (Integer) p2);
    }
}
