/*
 * Calls DownloadSetupActivity.extractSuggestions for the held activity each time invoke runs and
 * returns its result; nothing is cached here, so every call repeats that work.
 */
package app.setup;

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity;

import kotlin.jvm.functions.Function0;

public final class SetupActivityLoader implements Function0 {
    public final DownloadSetupActivity activity;

    public SetupActivityLoader(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DownloadSetupActivity.extractSuggestions(this.activity);
    }
}
