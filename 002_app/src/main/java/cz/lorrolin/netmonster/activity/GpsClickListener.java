package cz.lorrolin.netmonster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the drive screen's gps button (bound by DriveActivity_ViewBinding).
 */
class GpsClickListener extends DebouncingOnClickListener {

    private final DriveActivity target;

    GpsClickListener(DriveActivity_ViewBinding binding, DriveActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onGpsClick();
    }
}
