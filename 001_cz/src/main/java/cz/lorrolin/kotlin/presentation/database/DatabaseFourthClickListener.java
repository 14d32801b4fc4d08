/*
 * Forwards clicks to DatabaseController.handleFourthClick with the captured controller. It differs
 * from its three siblings only in which static handler it calls.
 */
package cz.lorrolin.kotlin.presentation.database;

import android.view.View;

public final class DatabaseFourthClickListener implements View.OnClickListener {
    public final DatabaseController controller;

    public DatabaseFourthClickListener(DatabaseController databaseController) {
        this.controller = databaseController;
    }

    @Override
    public final void onClick(View view) {
        DatabaseController.handleFourthClick(this.controller, view);
    }
}
