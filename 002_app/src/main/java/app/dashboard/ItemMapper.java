/*
 * Adapts the fragment's observeLoading method to a Kotlin Function1: each invoked value is cast to
 * DownloadEditUiState and forwarded, and Unit is returned.
 */
package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemMapper implements Function1 {
    public final DownloadEditFragment fragment;

    public ItemMapper(DownloadEditFragment downloadEditFragment) {
        this.fragment = downloadEditFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.fragment.observeLoading((DownloadEditUiState) obj);
        return Unit.INSTANCE;
    }
}
