/*
 * Wraps the fragment as a SingleArgFunction whose invoke casts its argument to a raw List and
 * returns what the static submitCells gives for that fragment.
 */
package app.dashboard;

import java.util.List;

import functional.SingleArgFunction;

public final class ListResultMapper implements SingleArgFunction {
    public final DownloadEditFragment fragment;

    public ListResultMapper(DownloadEditFragment downloadEditFragment) {
        this.fragment = downloadEditFragment;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return DownloadEditFragment.submitCells(this.fragment, (List) obj);
    }
}
