/*
 * Routes a click to TechnologyFilterFragment.onCancelClick with the captured fragment; unlike the
 * apply path, no binding is passed.
 */
package cz.lorrolin.kotlin.presentation.base.filter;

import android.view.View;

public final class FilterToggleClickListener implements View.OnClickListener {
    public final TechnologyFilterFragment fragment;

    public FilterToggleClickListener(TechnologyFilterFragment technologyFilterFragment) {
        this.fragment = technologyFilterFragment;
    }

    @Override
    public final void onClick(View view) {
        TechnologyFilterFragment.onCancelClick(this.fragment, view);
    }
}
