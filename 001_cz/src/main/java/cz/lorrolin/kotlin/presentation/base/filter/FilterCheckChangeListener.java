/*
 * Turns a compound button's checked-state changes into a call to
 * FilterPanel.CheckedHandler.notifyItemChecked. The call passes the operator item and handler
 * captured at construction, plus the button and its new state. Because each instance carries its
 * own operator item, the shared static handler can tell which item changed.
 */
package cz.lorrolin.kotlin.presentation.base.filter;

import android.widget.CompoundButton;

public final class FilterCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterOperatorsViewModel.OperatorItem operatorItem;
    public final FilterPanel.CheckedHandler checkedHandler;

    public FilterCheckChangeListener(FilterOperatorsViewModel.OperatorItem operatorItem, FilterPanel.CheckedHandler checkedHandler) {
        this.operatorItem = operatorItem;
        this.checkedHandler = checkedHandler;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        FilterPanel.CheckedHandler.notifyItemChecked(this.operatorItem, this.checkedHandler, view, checked);
    }
}
