/*
 * Click listener that holds one fragment and hands every click, with the clicked view, to the
 * fragment's static handleNextClick method.
 */
package app.dashboard;

import android.view.View;

public final class NextClickHandler implements View.OnClickListener {
    public final DownloadEditFragment fragment;

    public NextClickHandler(DownloadEditFragment downloadEditFragment) {
        this.fragment = downloadEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        DownloadEditFragment.handleNextClick(this.fragment, it);
    }
}
