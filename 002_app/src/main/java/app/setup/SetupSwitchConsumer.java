/*
 * Sends each Boolean from invoke to DownloadSetupActivity.handleFinish for the held activity and
 * returns its result; the boxed Boolean may be null, since the cast does not unbox it.
 */
package app.setup;

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity;

import kotlin.jvm.functions.Function1;

public final class SetupSwitchConsumer implements Function1 {
    public final DownloadSetupActivity activity;

    public SetupSwitchConsumer(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DownloadSetupActivity.handleFinish(this.activity, (Boolean) obj);
    }
}
