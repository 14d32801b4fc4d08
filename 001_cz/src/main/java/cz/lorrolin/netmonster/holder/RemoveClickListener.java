/*
 * Forwards a click to SearchRuleViewHolder.onRemoveClick for its owner holder, which passes the
 * row view to its RuleListener, if set.
 */
package cz.lorrolin.netmonster.holder;

import android.view.View;

public final class RemoveClickListener implements View.OnClickListener {
    public final SearchRuleViewHolder owner;

    public RemoveClickListener(SearchRuleViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchRuleViewHolder.onRemoveClick(this.owner, view);
    }
}
