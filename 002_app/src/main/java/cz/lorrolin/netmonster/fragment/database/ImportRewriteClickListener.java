package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that ImportFragment_ViewBinding sets on the rewrite row: it calls the fragment's onRewriteClick().
 */
final class ImportRewriteClickListener extends DebouncingOnClickListener {
    private final ImportFragment target;

    ImportRewriteClickListener(ImportFragment_ViewBinding binding, ImportFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onRewriteClick();
    }
}
