/*
 * Reports whether the given edit activity is currently in picture-in-picture mode.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.app.Activity;

public final class EditPictureInPictureCheck {
    public static boolean isInPictureInPictureMode2(EditActivity activity) {
        return ((Activity) activity).isInPictureInPictureMode();
    }
}
