/*
 * Passes each view click and the dialog captured at construction to
 * BandInLocationDialog.onNumberClick.
 */
package app.ui.click;

import android.view.View;

public final class ThirdClickForwarder implements View.OnClickListener {

    public final BandInLocationDialog host;

    public ThirdClickForwarder(BandInLocationDialog dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(View v) {
        BandInLocationDialog.onNumberClick(host, v);
    }
}
