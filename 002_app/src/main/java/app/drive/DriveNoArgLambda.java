/*
 * No-argument action that returns whatever DriveFragment.createScaleDetector builds for the held
 * fragment.
 */
package app.drive;

import mu.Action;

public final class DriveNoArgLambda implements Action {
    public final DriveFragment presenter;

    public DriveNoArgLambda(DriveFragment fragment) {
        this.presenter = fragment;
    }

    @Override // mu.Action
    public final Object invoke() {
        return DriveFragment.createScaleDetector(this.presenter);
    }
}
