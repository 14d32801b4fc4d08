package app.dashboard;

import functional.SingleArgFunction;

public final class ItemMapper implements SingleArgFunction {
    public final DownloadEditFragment fragment;

    public ItemMapper(DownloadEditFragment downloadEditFragment) {
        this.fragment = downloadEditFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        // Casts to DownloadEditUiState, so any other argument type throws ClassCastException
        // before the fragment is reached.
        return DownloadEditFragment.updateLoadingState(this.fragment, (DownloadEditUiState) obj);
    }
}
