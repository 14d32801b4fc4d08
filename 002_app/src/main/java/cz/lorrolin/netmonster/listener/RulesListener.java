/*
 * Callback for requests to update or delete a given refresh rule.
 */
package cz.lorrolin.netmonster.listener;

import cz.lorrolin.netmonster.model.RefreshRule;

public interface RulesListener {
    void onRuleUpdateRequest(RefreshRule rule);
    void onRuleDeleteRequest(RefreshRule ruleToRemove);
}
