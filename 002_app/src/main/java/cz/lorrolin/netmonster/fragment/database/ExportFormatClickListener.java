package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that ExportFragment_ViewBinding sets on the format row: it calls the fragment's onExportFormatRequest().
 */
final class ExportFormatClickListener extends DebouncingOnClickListener {
    private final ExportFragment target;

    ExportFormatClickListener(ExportFragment_ViewBinding binding, ExportFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onExportFormatRequest();
    }
}
