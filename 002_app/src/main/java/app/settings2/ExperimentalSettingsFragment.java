/*
 * Settings screen titled with the experimental settings string; its V3 callback loads the
 * experimental preferences XML through M3 and ignores both arguments.
 */
package app.settings2;

import android.os.Bundle;

import cz.lorrolin.netmonster.R;

import f2.StabilityInferred;

import annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ExperimentalSettingsFragment extends SettingsBaseFragment {
    public static final int DEFAULT_TYPE = SettingsBaseFragment.SPACING;

    @Override
    public int getTitleRes() {
        return R.string.settings_experimental;
    }

    @Override
    public void V3(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        M3(R.xml.preferences_experimental);
    }
}
