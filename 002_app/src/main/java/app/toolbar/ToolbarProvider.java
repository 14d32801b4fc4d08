/*
 * Serves as the lazy initializer for ToolbarActivity.toolbarHolder: invoke looks up the held
 * activity's toolbar view and returns null if there is none.
 */
package app.toolbar;

import kotlin.jvm.functions.Function0;

public final class ToolbarProvider implements Function0 {
    public final ToolbarActivity activity;

    public ToolbarProvider(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return ToolbarActivity.lookupToolbar(activity);
    }
}
