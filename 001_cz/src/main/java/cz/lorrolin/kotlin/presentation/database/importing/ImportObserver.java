/*
 * Observes raw values, casts each one to LocalFile and passes it to
 * ImportPresenter.handleLocalFile with the captured presenter. A value of any other type throws
 * ClassCastException at the cast.
 */
package cz.lorrolin.kotlin.presentation.database.importing;

import androidx.lifecycle.Observer;

import cz.lorrolin.kotlin.model.LocalFile;

public final class ImportObserver implements Observer {
    public final ImportPresenter presenter;

    public ImportObserver(ImportPresenter importPresenter) {
        this.presenter = importPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        ImportPresenter.handleLocalFile(this.presenter, (LocalFile) obj);
    }
}
