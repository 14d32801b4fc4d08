package app.dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSummaryMapper implements Function1 {
    public final DownloadEditFragment fragment;

    public ItemSummaryMapper(DownloadEditFragment downloadEditFragment) {
        this.fragment = downloadEditFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only ButtonPurposes arguments (or null) are accepted; the cast fails on anything else.
        this.fragment.observeButtonState((ButtonPurposes) obj);
        return Unit.INSTANCE;
    }
}
