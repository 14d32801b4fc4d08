/*
 * Captures three ints, a flag, a d0_2 value and two more ints. On each two-argument call it
 * forwards them, with the Composer and Integer, to
 * LocationPermissionScreenKt.permissionInfoItemWithDefaults. The constructor and the call keep the
 * same order, so the compiler will not catch two int arguments swapped at construction.
 */
package app.logscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.d0_2;
import kotlin.jvm.functions.Function2;

public final class IntsInvoker implements Function2 {

    public final int firstIndex;
    public final int lastIndex;
    public final int spacing;
    public final boolean enabled;
    public final d0_2 modifier;
    public final int widthPx;
    public final int heightPx;

    public IntsInvoker(int firstIndex, int lastIndex, int spacing, boolean enabled, d0_2 modifier, int widthPx, int heightPx) {
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.spacing = spacing;
        this.enabled = enabled;
        this.modifier = modifier;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        return LocationPermissionScreenKt.permissionInfoItemWithDefaults(firstIndex, lastIndex, spacing, enabled, modifier, widthPx, heightPx, (Composer) arg1, (Integer) arg2);
    }
}
