/*
 * Forwards clicks to the static FilterPanel.handleClick, passing the panel captured at
 * construction and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.base.filter;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
    public final FilterPanel panel;

    public FilterClickListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        FilterPanel.handleClick(this.panel, view);
    }
}
