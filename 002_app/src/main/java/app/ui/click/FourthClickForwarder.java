package app.ui.click;

import android.view.View;

/**
 * Forwards every click, with its view, to NotificationIconDialog.onPlainClick for the dialog given
 * at construction.
 */
public final class FourthClickForwarder implements View.OnClickListener {

    public final NotificationIconDialog host;

    public FourthClickForwarder(NotificationIconDialog dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(View v) {
        NotificationIconDialog.onPlainClick(host, v);
    }
}
