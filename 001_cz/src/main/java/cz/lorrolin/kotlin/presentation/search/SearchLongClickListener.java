/*
 * Forwards a long click to the static SearchFragment.onSearchLongClick with the LogScreenBinding2
 * captured at construction.
 */
package cz.lorrolin.kotlin.presentation.search;

import app.binding.LogScreenBinding2;

import android.view.View;

public final class SearchLongClickListener implements View.OnLongClickListener {
    public final LogScreenBinding2 logScreenBinding2;

    public SearchLongClickListener(LogScreenBinding2 logScreenBinding2) {
        this.logScreenBinding2 = logScreenBinding2;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The handler's boolean goes back to Android unchanged: true consumes the long click so no
        // ordinary click follows, and false lets it through.
        return SearchFragment.onSearchLongClick(this.logScreenBinding2, view);
    }
}
