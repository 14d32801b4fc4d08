package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that DownloadRulesFragment_ViewBinding sets on the add-rule button: it calls the fragment's onAddRuleRequest().
 */
final class AddRuleRequestListener extends DebouncingOnClickListener {
    private final DownloadRulesFragment target;

    AddRuleRequestListener(DownloadRulesFragment_ViewBinding binding, DownloadRulesFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onAddRuleRequest();
    }
}
