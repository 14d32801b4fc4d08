/*
 * Forwards each RefreshRule given to invoke, with the held activity, to
 * DownloadSetupActivity.handleRuleUpdate and returns that result; the activity stays referenced
 * for as long as this function object is retained.
 */
package app.setup;

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity;

import cell.lookup.RefreshRule;

import kotlin.jvm.functions.Function1;

public final class SetupResultConsumer implements Function1 {
    public final DownloadSetupActivity activity;

    public SetupResultConsumer(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DownloadSetupActivity.handleRuleUpdate(this.activity, (RefreshRule) obj);
    }
}
