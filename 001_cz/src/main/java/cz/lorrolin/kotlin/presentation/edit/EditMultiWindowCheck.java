/*
 * Reports whether the given edit activity is currently shown in multi-window mode.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.app.Activity;

public final class EditMultiWindowCheck {
    public static boolean isInMultiWindowMode3(EditActivity activity) {
        return ((Activity) activity).isInMultiWindowMode();
    }
}
