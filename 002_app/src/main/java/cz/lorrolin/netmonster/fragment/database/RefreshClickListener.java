package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that DownloadNewFragment_ViewBinding sets on the refresh frequency row: it calls the fragment's onRefreshClick().
 */
final class RefreshClickListener extends DebouncingOnClickListener {
    private final DownloadNewFragment target;

    RefreshClickListener(DownloadNewFragment_ViewBinding binding, DownloadNewFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onRefreshClick();
    }
}
