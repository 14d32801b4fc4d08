/*
 * Passes each String given to invoke to DownloadSetupActivity.showMessage for the held activity
 * and returns its result; a non-String argument fails at the cast, while null passes through.
 */
package app.setup;

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity;

import kotlin.jvm.functions.Function1;

public final class SetupStringConsumer implements Function1 {
    public final DownloadSetupActivity activity;

    public SetupStringConsumer(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DownloadSetupActivity.showMessage(this.activity, (String) obj);
    }
}
