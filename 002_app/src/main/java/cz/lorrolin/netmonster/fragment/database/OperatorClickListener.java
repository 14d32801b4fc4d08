package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that DownloadNewFragment_ViewBinding sets on the operator row: it calls the fragment's onOperatorClick().
 */
final class OperatorClickListener extends DebouncingOnClickListener {
    private final DownloadNewFragment target;

    OperatorClickListener(DownloadNewFragment_ViewBinding binding, DownloadNewFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onOperatorClick();
    }
}
