/*
 * Reports whether the given activity is currently shown in multi-window mode.
 */
package cz.lorrolin.kotlin.presentation.drive;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class MultiWindowCheck {
    public static boolean isInMultiWindowMode2(FragmentActivity activity) {
        return ((Activity) activity).isInMultiWindowMode();
    }
}
