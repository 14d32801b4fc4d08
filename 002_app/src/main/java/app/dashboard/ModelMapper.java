/*
 * Wraps the fragment as a SingleArgFunction: invoke casts its argument to RefreshRule and returns
 * the result of the static onRuleSaved call for that fragment.
 */
package app.dashboard;

import cell.lookup.RefreshRule;
import functional.SingleArgFunction;

public final class ModelMapper implements SingleArgFunction {
    public final DownloadEditFragment fragment;

    public ModelMapper(DownloadEditFragment downloadEditFragment) {
        this.fragment = downloadEditFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return DownloadEditFragment.onRuleSaved(this.fragment, (RefreshRule) obj);
    }
}
