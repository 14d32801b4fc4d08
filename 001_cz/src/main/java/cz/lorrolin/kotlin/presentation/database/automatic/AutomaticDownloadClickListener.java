package cz.lorrolin.kotlin.presentation.database.automatic;

import android.view.View;

/**
 * A click triggers the save action of the captured activity, through ButtonStateBinder rather than
 * the activity itself.
 */
public final class AutomaticDownloadClickListener implements View.OnClickListener {
    public final DownloadSetupActivity activity;

    public AutomaticDownloadClickListener(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override
    public final void onClick(View view) {
        DownloadSetupActivity.ButtonStateBinder.onSaveClick(this.activity, view);
    }
}
