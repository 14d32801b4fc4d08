package cz.lorrolin.netmonster.utils;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * View helpers of the older screens' themed toolbars.
 */
public class ThemeUtils {

    /**
     * @return the toolbar's up (navigation) button, or null while it has none
     */
    @Nullable
    public static View findUpButton(Toolbar toolbar) {
        CharSequence description = toolbar.getNavigationContentDescription();
        if (description == null) {
            description = "up";
            toolbar.setNavigationContentDescription(description);
        }
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        toolbar.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.isEmpty() ? null : found.get(0);
    }
}
