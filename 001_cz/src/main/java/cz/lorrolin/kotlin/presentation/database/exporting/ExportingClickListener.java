/*
 * Forwards clicks to ExportFragment.onExportClick, passing the fragment captured at construction
 * and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.database.exporting;

import android.view.View;

public final class ExportingClickListener implements View.OnClickListener {
    public final ExportFragment fragment;

    public ExportingClickListener(ExportFragment exportFragment) {
        this.fragment = exportFragment;
    }

    @Override
    public final void onClick(View view) {
        ExportFragment.onExportClick(this.fragment, view);
    }
}
