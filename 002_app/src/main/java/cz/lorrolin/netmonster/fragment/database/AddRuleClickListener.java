package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that DownloadNewFragment_ViewBinding sets on the add-rule button: it calls the fragment's onAddRuleClick().
 */
final class AddRuleClickListener extends DebouncingOnClickListener {
    private final DownloadNewFragment target;

    AddRuleClickListener(DownloadNewFragment_ViewBinding binding, DownloadNewFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onAddRuleClick();
    }
}
