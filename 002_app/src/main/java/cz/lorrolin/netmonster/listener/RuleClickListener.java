package cz.lorrolin.netmonster.listener;

import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.model.MccMnc;

/**
 * When user cancel or confirm refresh rule configuration
 */
public interface RuleClickListener {
    /**
     * Called when user confirms the rule
     * @param channel selected network, if any
     */
    void onRuleConfirmed(@Nullable MccMnc channel);

    /**
     * Called when user cancels the rule
     */
    void onRuleCanceled();
}
