/*
 * Forwards a click to SearchRuleViewHolder.onValueClick for its owner holder, which passes the row
 * view to its RuleListener, if set.
 */
package cz.lorrolin.netmonster.holder;

import android.view.View;

public final class ValueClickListener implements View.OnClickListener {
    public final SearchRuleViewHolder owner;

    public ValueClickListener(SearchRuleViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchRuleViewHolder.onValueClick(this.owner, view);
    }
}
