package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that ImportFragment_ViewBinding sets on the import button: it calls the fragment's onImportClick().
 */
final class ImportClickListener extends DebouncingOnClickListener {
    private final ImportFragment target;

    ImportClickListener(ImportFragment_ViewBinding binding, ImportFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onImportClick();
    }
}
