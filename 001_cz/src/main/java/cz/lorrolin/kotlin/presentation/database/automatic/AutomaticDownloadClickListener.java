package cz.lorrolin.kotlin.presentation.database.automatic;

import android.view.View;

/**
 * A click saves the rule through the captured activity's view model, as ButtonStateBinder's SAVE
 * action does.
 */
public final class AutomaticDownloadClickListener implements View.OnClickListener {
    public final DownloadSetupActivity activity;

    public AutomaticDownloadClickListener(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getVm().saveRule();
    }
}
