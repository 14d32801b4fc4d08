/*
 * Forwards a click to SearchRuleViewHolder.onFieldClick for its owner holder, which passes the row
 * view to its RuleListener, if set.
 */
package cz.lorrolin.netmonster.holder;

import android.view.View;

public final class FieldClickListener implements View.OnClickListener {
    public final SearchRuleViewHolder owner;

    public FieldClickListener(SearchRuleViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchRuleViewHolder.onFieldClick(this.owner, view);
    }
}
