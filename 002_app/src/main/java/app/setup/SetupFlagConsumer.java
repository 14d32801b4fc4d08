/*
 * Feeds each Boolean passed to invoke into DownloadSetupActivity.handleProgress for the held
 * activity and returns that method's result; an argument of another type fails at the cast, while
 * null passes it.
 */
package app.setup;

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity;

import kotlin.jvm.functions.Function1;

public final class SetupFlagConsumer implements Function1 {
    public final DownloadSetupActivity activity;

    public SetupFlagConsumer(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DownloadSetupActivity.handleProgress(this.activity, (Boolean) obj);
    }
}
