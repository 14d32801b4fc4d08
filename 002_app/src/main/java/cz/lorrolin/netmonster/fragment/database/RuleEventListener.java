/*
 * Holds one DownloadRulesFragment and, once registered with RuleEvents, runs its loadRules on
 * every rule-change notice.
 */
package cz.lorrolin.netmonster.fragment.database;

import cz.lorrolin.netmonster.imports.manager.RuleListener;

/**
 * Reloads DownloadRulesFragment's list when the stored rules change.
 */
final class RuleEventListener implements RuleListener {
    private final DownloadRulesFragment fragment;

    RuleEventListener(DownloadRulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRulesChanged() {
        // Runs on the main thread, because RuleEvents posts each notice there.
        fragment.loadRules();
    }
}
