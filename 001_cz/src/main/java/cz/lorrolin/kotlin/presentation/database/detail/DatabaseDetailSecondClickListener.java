/*
 * Forwards clicks to DatabaseDetailPresenter.DatabaseDetailActions.handleSecondAction with the
 * captured presenter and the clicked view. DatabaseDetailClickListener takes the same path to
 * handleFirstAction.
 */
package cz.lorrolin.kotlin.presentation.database.detail;

import android.view.View;

public final class DatabaseDetailSecondClickListener implements View.OnClickListener {
    public final DatabaseDetailPresenter presenter;

    public DatabaseDetailSecondClickListener(DatabaseDetailPresenter databaseDetailPresenter) {
        this.presenter = databaseDetailPresenter;
    }

    @Override
    public final void onClick(View view) {
        DatabaseDetailPresenter.DatabaseDetailActions.handleSecondAction(this.presenter, view);
    }
}
