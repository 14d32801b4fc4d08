/*
 * Routes a click to TechnologyFilterFragment.onApplyClick with the fragment, its binding and the
 * clicked view. The static handler gets the binding only as a parameter, so this listener must
 * capture both at construction.
 */
package cz.lorrolin.kotlin.presentation.base.filter;

import app.binding.TechnologyFilterBinding;

import android.view.View;

public final class FilterSettingsClickListener implements View.OnClickListener {
    public final TechnologyFilterFragment fragment;
    public final TechnologyFilterBinding binding;

    public FilterSettingsClickListener(TechnologyFilterFragment technologyFilterFragment, TechnologyFilterBinding technologyFilterBinding) {
        this.fragment = technologyFilterFragment;
        this.binding = technologyFilterBinding;
    }

    @Override
    public final void onClick(View view) {
        TechnologyFilterFragment.onApplyClick(this.fragment, this.binding, view);
    }
}
