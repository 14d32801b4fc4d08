package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that DownloadNewFragment_ViewBinding sets on the country row: it calls the fragment's onCountryClick().
 */
final class CountryClickListener extends DebouncingOnClickListener {
    private final DownloadNewFragment target;

    CountryClickListener(DownloadNewFragment_ViewBinding binding, DownloadNewFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onCountryClick();
    }
}
