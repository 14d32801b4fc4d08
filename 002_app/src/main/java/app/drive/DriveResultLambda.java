/*
 * Function that casts its argument to CellData and returns the result of
 * DriveActivity.handleCellData for the held activity.
 */
package app.drive;

import cell4.CellState.CellData;

import cz.lorrolin.kotlin.presentation.drive.DriveActivity;

import mu.Function1;

public final class DriveResultLambda implements Function1 {
    public final DriveActivity activity;

    public DriveResultLambda(DriveActivity activity) {
        this.activity = activity;
    }

    @Override // mu.Function1
    public final Object invoke(Object obj) {
        return DriveActivity.handleCellData(this.activity, (CellData) obj);
    }
}
