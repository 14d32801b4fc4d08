package cz.lorrolin.netmonster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the drive screen's sim button (bound by DriveActivity_ViewBinding).
 */
class SimClickListener extends DebouncingOnClickListener {

    private final DriveActivity target;

    SimClickListener(DriveActivity_ViewBinding binding, DriveActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onSimClick();
    }
}
