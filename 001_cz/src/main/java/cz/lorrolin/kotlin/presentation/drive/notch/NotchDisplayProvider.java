/*
 * Returns the Display that the given context is associated with.
 */
package cz.lorrolin.kotlin.presentation.drive.notch;

import android.content.Context;
import android.view.Display;

public final class NotchDisplayProvider {
    public static Display getDisplay(Context context) {
        return context.getDisplay();
    }
}
