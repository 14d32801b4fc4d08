/*
 * Builds one of the platform's predefined vibration effects from its effect ID.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.os.VibrationEffect;

public final class VibrationEffectFactory {
    public static VibrationEffect createPredefined(int effectId) {
        return VibrationEffect.createPredefined(effectId);
    }
}
