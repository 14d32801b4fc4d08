/*
 * Forwards a click to the static SearchFragment.onSearchClick. It passes the LogScreenBinding2
 * captured at construction and the clicked view, with no fragment instance involved.
 */
package cz.lorrolin.kotlin.presentation.search;

import app.binding.LogScreenBinding2;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final LogScreenBinding2 logScreenBinding2;

    public SearchClickListener(LogScreenBinding2 logScreenBinding2) {
        this.logScreenBinding2 = logScreenBinding2;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment.onSearchClick(this.logScreenBinding2, view);
    }
}
