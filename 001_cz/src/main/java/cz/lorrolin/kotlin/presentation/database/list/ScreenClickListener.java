/*
 * Click listener holding a DownloadListFragment that routes every click, with the clicked view, to
 * the fragment class's static onFabClick handler.
 */
package cz.lorrolin.kotlin.presentation.database.list;

import android.view.View;

public final class ScreenClickListener implements View.OnClickListener {
    public final DownloadListFragment downloadListFragment;

    public ScreenClickListener(DownloadListFragment downloadListFragment) {
        this.downloadListFragment = downloadListFragment;
    }

    @Override
    public final void onClick(View view) {
        DownloadListFragment.onFabClick(this.downloadListFragment, view);
    }
}
