package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that ImportFragment_ViewBinding sets on the clear row: it calls the fragment's onClearClick().
 */
final class ImportClearClickListener extends DebouncingOnClickListener {
    private final ImportFragment target;

    ImportClearClickListener(ImportFragment_ViewBinding binding, ImportFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClearClick();
    }
}
