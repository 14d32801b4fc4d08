/*
 * Binds a selection handler to a choice-dialog callback and, on each click, passes both plus the
 * clicked view to the static SelectionHandler.handleSelection, adding no logic of its own.
 */
package app.ui.click;

import android.view.View;

import app.settings2.ChoiceDialog;

public final class ClickBindingWithPayload implements View.OnClickListener {

    public final ListDialogHost.SelectionHandler host;
    public final ChoiceDialog.SelectionCallback listener;

    public ClickBindingWithPayload(ListDialogHost.SelectionHandler selectionHandler, ChoiceDialog.SelectionCallback callback) {
        host = selectionHandler;
        listener = callback;
    }

    @Override
    public final void onClick(View v) {
        ListDialogHost.SelectionHandler.handleSelection(host, listener, v);
    }
}
