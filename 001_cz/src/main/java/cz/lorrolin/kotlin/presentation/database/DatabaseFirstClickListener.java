/*
 * Forwards clicks to DatabaseController.handleFirstClick with the controller captured at
 * construction. Three sibling listeners route to the second, third and fourth handlers in the same
 * way.
 */
package cz.lorrolin.kotlin.presentation.database;

import android.view.View;

public final class DatabaseFirstClickListener implements View.OnClickListener {
    public final DatabaseController controller;

    public DatabaseFirstClickListener(DatabaseController databaseController) {
        this.controller = databaseController;
    }

    @Override
    public final void onClick(View view) {
        DatabaseController.handleFirstClick(this.controller, view);
    }
}
