package cz.lorrolin.netmonster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the drive screen's theme button (bound by DriveActivity_ViewBinding).
 */
class ThemeClickListener extends DebouncingOnClickListener {

    private final DriveActivity target;

    ThemeClickListener(DriveActivity_ViewBinding binding, DriveActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onThemeClick();
    }
}
