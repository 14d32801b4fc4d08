/*
 * Swipe-to-refresh listener that keeps a DownloadListFragment and, each time the
 * SwipeRefreshLayout fires a refresh, calls the static DownloadListFragment.onRefresh with that
 * fragment.
 */
package cz.lorrolin.kotlin.presentation.database.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ScreenRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DownloadListFragment downloadListFragment;

    public ScreenRefreshListener(DownloadListFragment downloadListFragment) {
        this.downloadListFragment = downloadListFragment;
    }

    public final void onRefresh() {
        DownloadListFragment.onRefresh(this.downloadListFragment);
    }
}
