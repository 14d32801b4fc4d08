/*
 * Passes each view click and the stored dialog to NotificationIconDialog.onBandAggregationClick,
 * and holds no other state.
 */
package app.ui.click;

import android.view.View;

public final class SixthClickForwarder implements View.OnClickListener {

    public final NotificationIconDialog host;

    public SixthClickForwarder(NotificationIconDialog dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(View v) {
        NotificationIconDialog.onBandAggregationClick(host, v);
    }
}
