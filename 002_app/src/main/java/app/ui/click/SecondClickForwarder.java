/*
 * Sends each view click to BandInLocationDialog.onNameClick along with the dialog captured at
 * construction.
 */
package app.ui.click;

import android.view.View;

public final class SecondClickForwarder implements View.OnClickListener {

    public final BandInLocationDialog host;

    public SecondClickForwarder(BandInLocationDialog dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(View v) {
        BandInLocationDialog.onNameClick(host, v);
    }
}
