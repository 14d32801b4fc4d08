package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that ExportFragment_ViewBinding sets on the export button: it calls the fragment's onExportRequest().
 */
final class ExportClickListener extends DebouncingOnClickListener {
    private final ExportFragment target;

    ExportClickListener(ExportFragment_ViewBinding binding, ExportFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onExportRequest();
    }
}
