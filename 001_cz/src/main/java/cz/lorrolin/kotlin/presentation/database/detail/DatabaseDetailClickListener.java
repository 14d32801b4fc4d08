/*
 * Forwards clicks to DatabaseDetailPresenter.DatabaseDetailActions.handleFirstAction with the
 * captured presenter and the clicked view. DatabaseDetailSecondClickListener takes the same path
 * to handleSecondAction.
 */
package cz.lorrolin.kotlin.presentation.database.detail;

import android.view.View;

public final class DatabaseDetailClickListener implements View.OnClickListener {
    public final DatabaseDetailPresenter presenter;

    public DatabaseDetailClickListener(DatabaseDetailPresenter databaseDetailPresenter) {
        this.presenter = databaseDetailPresenter;
    }

    @Override
    public final void onClick(View view) {
        DatabaseDetailPresenter.DatabaseDetailActions.handleFirstAction(this.presenter, view);
    }
}
