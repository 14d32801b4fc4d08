/*
 * Routes each view click to BandInLocationDialog.onOffClick with the dialog stored at construction
 * and the clicked view.
 */
package app.ui.click;

import android.view.View;

public final class FirstClickForwarder implements View.OnClickListener {

    public final BandInLocationDialog host;

    public FirstClickForwarder(BandInLocationDialog dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(View v) {
        BandInLocationDialog.onOffClick(host, v);
    }
}
