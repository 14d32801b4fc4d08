/*
 * Hands a ButtonPurposes.ItemStateHolder from invoke to DownloadSetupActivity.handleActionState
 * for the held activity and returns its result; a null argument passes the cast and reaches the
 * handler as null.
 */
package app.setup;

import app.dashboard.ButtonPurposes;

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity;

import kotlin.jvm.functions.Function1;

public final class SetupPlanConsumer implements Function1 {
    public final DownloadSetupActivity activity;

    public SetupPlanConsumer(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DownloadSetupActivity.handleActionState(this.activity, (ButtonPurposes.ItemStateHolder) obj);
    }
}
