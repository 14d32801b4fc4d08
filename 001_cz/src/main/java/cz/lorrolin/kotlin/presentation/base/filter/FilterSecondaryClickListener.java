/*
 * Forwards clicks to FilterPanel.handleSecondaryClick with the captured panel, a separate path
 * from the one FilterClickListener takes.
 */
package cz.lorrolin.kotlin.presentation.base.filter;

import android.view.View;

public final class FilterSecondaryClickListener implements View.OnClickListener {
    public final FilterPanel panel;

    public FilterSecondaryClickListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        FilterPanel.handleSecondaryClick(this.panel, view);
    }
}
