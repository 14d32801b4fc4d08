/*
 * Function that casts its argument to CellData and returns DriveFragment.bindDriveData applied to
 * the held fragment and the binding captured at construction.
 */
package app.drive;

import cell4.CellState.CellData;

import mu.Function1;

import ui.binding.DriveBinding;

public final class DriveSelectionLambda implements Function1 {
    public final DriveFragment presenter;
    public final DriveBinding selection;

    public DriveSelectionLambda(DriveFragment fragment, DriveBinding driveBinding) {
        this.presenter = fragment;
        this.selection = driveBinding;
    }

    @Override // mu.Function1
    public final Object invoke(Object obj) {
        return DriveFragment.bindDriveData(this.presenter, this.selection, (CellData) obj);
    }
}
