/*
 * Wraps ToolbarEvents.bind as a Kotlin Function2, casting its arguments to View and f.h_2; the int
 * constructor ignores its value.
 */
package app.toolbar;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ToolbarEventBinder implements Function2 {
    public ToolbarEventBinder() {}

    @Override
    public final Object invoke(Object view, Object insets) {
        return ToolbarEvents.bind((View) view, (f.h_2) insets);
    }

    public ToolbarEventBinder(int i) {}
}
