package cz.lorrolin.netmonster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the drive screen's off button (bound by DriveActivity_ViewBinding).
 */
class OffClickListener extends DebouncingOnClickListener {

    private final DriveActivity target;

    OffClickListener(DriveActivity_ViewBinding binding, DriveActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onOffClick();
    }
}
