package app.ui.click;

import android.view.View;

import cz.lorrolin.netmonster.model.ModuleRequest;

/**
 * Saves the plain icon choice for the dialog given at construction, as the dialog's plain button
 * does.
 */
public final class FourthClickForwarder implements View.OnClickListener {

    public final NotificationIconDialog host;

    public FourthClickForwarder(NotificationIconDialog dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(View v) {
        host.saveSelection(ModuleRequest.PLAIN);
    }
}
