/*
 * Sends each view click, with the dialog captured at construction, to
 * NotificationIconDialog.onNetworkTypeClick, and holds no other state.
 */
package app.ui.click;

import android.view.View;

public final class SeventhClickForwarder implements View.OnClickListener {

    public final NotificationIconDialog host;

    public SeventhClickForwarder(NotificationIconDialog dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(View v) {
        NotificationIconDialog.onNetworkTypeClick(host, v);
    }
}
