package app.dashboard;

import functional.SingleArgFunction;

public final class ItemSummaryMapper implements SingleArgFunction {
    public final DownloadEditFragment fragment;

    public ItemSummaryMapper(DownloadEditFragment downloadEditFragment) {
        this.fragment = downloadEditFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        // Only ButtonPurposes.ItemStateHolder arguments are accepted; the cast fails on anything
        // else, and updateActionButton's result is returned.
        return DownloadEditFragment.updateActionButton(this.fragment, (ButtonPurposes.ItemStateHolder) obj);
    }
}
