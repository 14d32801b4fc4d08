/*
 * Passes each List given to invoke, with the held activity, to
 * DownloadSetupActivity.handleSuggestionList and returns its result; the cast to raw List checks
 * only the container type, not the element types.
 */
package app.setup;

import cz.lorrolin.kotlin.presentation.database.automatic.DownloadSetupActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SetupListConsumer implements Function1 {
    public final DownloadSetupActivity activity;

    public SetupListConsumer(DownloadSetupActivity downloadSetupActivity) {
        this.activity = downloadSetupActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DownloadSetupActivity.handleSuggestionList(this.activity, (List) obj);
    }
}
