package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that ExportFragment_ViewBinding sets on the filter row: it calls the fragment's onExportFilterRequest().
 */
final class ExportFilterClickListener extends DebouncingOnClickListener {
    private final ExportFragment target;

    ExportFilterClickListener(ExportFragment_ViewBinding binding, ExportFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onExportFilterRequest();
    }
}
