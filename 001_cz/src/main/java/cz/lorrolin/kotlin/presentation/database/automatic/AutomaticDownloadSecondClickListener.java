/*
 * Forwards clicks to DownloadSetupActivity.ButtonStateBinder.onNextClick with the activity
 * captured at construction. AutomaticDownloadClickListener, by contrast, calls the activity's view
 * model directly.
 */
package cz.lorrolin.kotlin.presentation.database.automatic;

import android.view.View;

public final class AutomaticDownloadSecondClickListener implements View.OnClickListener {
    public final DownloadSetupActivity activity;

    public AutomaticDownloadSecondClickListener(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override
    public final void onClick(View view) {
        DownloadSetupActivity.ButtonStateBinder.onNextClick(this.activity, view);
    }
}
