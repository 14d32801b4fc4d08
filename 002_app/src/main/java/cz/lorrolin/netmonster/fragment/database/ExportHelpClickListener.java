package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that ExportFragment_ViewBinding sets on the help button: it calls the fragment's onExportHelpClick().
 */
final class ExportHelpClickListener extends DebouncingOnClickListener {
    private final ExportFragment target;

    ExportHelpClickListener(ExportFragment_ViewBinding binding, ExportFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onExportHelpClick();
    }
}
