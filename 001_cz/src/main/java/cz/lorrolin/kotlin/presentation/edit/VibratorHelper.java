/*
 * Plays the given vibration effect on the supplied Vibrator.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibratorHelper {
    public static void vibrate(Vibrator vibrator, VibrationEffect effect) {
        vibrator.vibrate(effect);
    }
}
