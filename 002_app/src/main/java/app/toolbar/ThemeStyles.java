/*
 * Chooses the style resource id for the NetMonster2 or NetMonster3 look, using the black variant
 * when the black-theme preference is on.
 */
package app.toolbar;

import cz.lorrolin.netmonster.R;

import app.ui.settings.PreferencesKt;

import kotlin.NoWhenBranchMatchedException;

public final class ThemeStyles {
    /**
     * The preference is read on every call, so a changed setting applies to the next caller.
     */
    public static final int getNetMonster2Style() {
        boolean isBlack = PreferencesKt.isBlackTheme();
        if (isBlack) {
            return R.style.Netmonster2_Black;
        }
        if (isBlack) {
            throw new NoWhenBranchMatchedException();
        }
        return R.style.NetMonster2;
    }

    public static final int getNetMonster3Style() {
        boolean isBlack = PreferencesKt.isBlackTheme();
        if (isBlack) {
            return R.style.Netmonster3_Black;
        }
        if (isBlack) {
            throw new NoWhenBranchMatchedException();
        }
        return R.style.NetMonster3;
    }
}
