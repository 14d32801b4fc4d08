/*
 * Click listener that calls DownloadSetupActivity.onNextButtonClick with the held activity and the
 * clicked view; it returns nothing and keeps no state beyond the activity reference.
 */
package app.setup;

import android.view.View;

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity;

public final class SetupStartClickListener implements View.OnClickListener {
    public final DownloadSetupActivity activity;

    public SetupStartClickListener(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadSetupActivity.onNextButtonClick(this.activity, view);
    }
}
