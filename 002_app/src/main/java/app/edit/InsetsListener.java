/*
 * Hands the view and insets object from each callback to EditActivity.applyWindowInsets along with
 * the captured binding.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class InsetsListener implements m6.q0_2 {
    public final ui.binding.ActivityEditBinding binding;

    public InsetsListener(ui.binding.ActivityEditBinding activityEditBinding) {
        this.binding = activityEditBinding;
    }

    @java.lang.Override()
    public final m6.k2_2 a(android.view.View p1, m6.k2_2 p2) {
        EditActivity.applyWindowInsets(this.binding, p1, p2);
        // Returns the same insets object it received, unchanged.
        return p2;
    }
}
