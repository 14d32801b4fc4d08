/*
 * Routes each view click to NotificationIconDialog.onBandClick for the dialog given at
 * construction, passing the clicked view along.
 */
package app.ui.click;

import android.view.View;

public final class FifthClickForwarder implements View.OnClickListener {

    public final NotificationIconDialog host;

    public FifthClickForwarder(NotificationIconDialog dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(View v) {
        NotificationIconDialog.onBandClick(host, v);
    }
}
