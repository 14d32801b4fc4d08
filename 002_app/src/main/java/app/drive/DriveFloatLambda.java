package app.drive;

import mu.Function1;

/**
 * Passes each Float to DriveFragment.applyTextScale; other types throw.
 */
public final class DriveFloatLambda implements Function1 {
    public final DriveFragment presenter;

    public DriveFloatLambda(DriveFragment fragment) {
        this.presenter = fragment;
    }

    @Override // mu.Function1
    public final Object invoke(Object obj) {
        return DriveFragment.applyTextScale(this.presenter, (Float) obj);
    }
}
