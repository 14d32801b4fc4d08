/*
 * Sends each Boolean from invoke to DownloadSetupActivity.handleEmptyState for the held activity
 * and returns its result; the activity is captured at construction, so an observer needs only this
 * object.
 */
package app.setup;

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity;

import kotlin.jvm.functions.Function1;

public final class SetupToggleConsumer implements Function1 {
    public final DownloadSetupActivity activity;

    public SetupToggleConsumer(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DownloadSetupActivity.handleEmptyState(this.activity, (Boolean) obj);
    }
}
