package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that DownloadNewFragment_ViewBinding sets on the region row: it calls the fragment's onRegionClick().
 */
final class RegionClickListener extends DebouncingOnClickListener {
    private final DownloadNewFragment target;

    RegionClickListener(DownloadNewFragment_ViewBinding binding, DownloadNewFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onRegionClick();
    }
}
