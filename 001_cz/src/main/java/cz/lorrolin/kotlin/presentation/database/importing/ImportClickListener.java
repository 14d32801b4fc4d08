/*
 * Forwards clicks to ImportPresenter.onImportClick, passing the presenter captured at construction
 * and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.database.importing;

import android.view.View;

public final class ImportClickListener implements View.OnClickListener {
    public final ImportPresenter presenter;

    public ImportClickListener(ImportPresenter importPresenter) {
        this.presenter = importPresenter;
    }

    @Override
    public final void onClick(View view) {
        ImportPresenter.onImportClick(this.presenter, view);
    }
}
