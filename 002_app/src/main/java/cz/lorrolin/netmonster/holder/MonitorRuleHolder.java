/*
 * Shows a prompt naming one or more operator rules and passes the user's choice to a
 * RuleClickListener. Postpone calls onRuleCanceled, and download calls onRuleConfirmed with the
 * rule chosen in bind.
 */
package cz.lorrolin.netmonster.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;
import cz.lorrolin.netmonster.listener.RuleClickListener;
import cz.lorrolin.netmonster.model.MccMnc;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MonitorRuleHolder extends BaseHolder {

    @BindView(R.id.rule_title)
    TextView mTitle;

    /**
     * Set only when bind received exactly one rule; otherwise null.
     */
    MccMnc rule;
    RuleClickListener listener;

    public MonitorRuleHolder(View itemView, RuleClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.listener = listener;
    }

    public void bind(Set<MccMnc> rules) {
        List<String> ruleNames = new ArrayList<>();
        for (MccMnc cellIdentity : rules) {
            ruleNames.add(cellIdentity.getLongOperatorName());
        }

        // With two or more rules, or an empty set, rule is null, and onDownloadClick then passes
        // null to the listener.
        this.rule = rules.size() == 1 ? rules.iterator().next() : null;
        // Long operator names are joined with ", " in the set's iteration order. For example, two
        // operators A and B give "A, B" inside the title format.
        mTitle.setText(String.format(getString(R.string.monitor_rule_title), TextUtils.join(", ", ruleNames)));
    }

    @OnClick(R.id.update_postpone)
    void onPostponeClick() {
        // The listener may be null, and clicks are then ignored.
        if (listener != null) {
            listener.onRuleCanceled();
        }
    }

    @OnClick(R.id.update_download)
    void onDownloadClick() {
        if (listener != null) {
            listener.onRuleConfirmed(rule);
        }
    }
}
