/*
 * Forwards clicks to ExportFragment.ProgressHandler.onOptionClick with the fragment and the
 * Resource captured at construction. Each instance is tied to one resource, which the shared
 * static handler receives with the click.
 */
package cz.lorrolin.kotlin.presentation.database.exporting;

import app.resource.Resource;

import android.view.View;

public final class ExportingOptionClickListener implements View.OnClickListener {
    public final ExportFragment fragment;
    public final Resource resource;

    public ExportingOptionClickListener(ExportFragment exportFragment, Resource resource) {
        this.fragment = exportFragment;
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        ExportFragment.ProgressHandler.onOptionClick(this.fragment, this.resource, view);
    }
}
