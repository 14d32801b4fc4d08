/*
 * Has the same shape as ToolbarEventBinder but delegates to ToolbarEvents.bindAlt, after casting
 * its arguments to View and f.h_2.
 */
package app.toolbar;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ToolbarEventBinderAlt implements Function2 {
    public ToolbarEventBinderAlt() {}

    @Override
    public final Object invoke(Object view, Object insets) {
        return ToolbarEvents.bindAlt((View) view, (f.h_2) insets);
    }

    public ToolbarEventBinderAlt(int i) {}
}
