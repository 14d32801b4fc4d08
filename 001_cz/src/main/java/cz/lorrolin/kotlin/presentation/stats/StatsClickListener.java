/*
 * Forwards each click to StatsPage's static handleEmptyClick, passing the page captured at
 * construction and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.stats;

import android.view.View;

public final class StatsClickListener implements View.OnClickListener {
    public final StatsPage page;

    public StatsClickListener(StatsPage statsPage) {
        this.page = statsPage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StatsPage.handleEmptyClick(this.page, view);
    }
}
