/*
 * Click listener that calls DownloadSetupActivity.onSaveButtonClick with the held activity and the
 * clicked view, so one instance can be attached to any view that should trigger it.
 */
package app.setup;

import android.view.View;

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity;

public final class SetupSaveClickListener implements View.OnClickListener {
    public final DownloadSetupActivity activity;

    public SetupSaveClickListener(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadSetupActivity.onSaveButtonClick(this.activity, view);
    }
}
