/*
 * Shows one search rule as a row. bind copies the rule's field, operator and value into the views,
 * and a TextWatcher writes every edit of the value field back into the bound rule. Taps on the
 * field, operator and remove controls go through FieldClickListener, ValueClickListener and
 * RemoveClickListener to the static entry points. From there they reach the matching RuleListener
 * method, which receives the whole item view.
 */
package cz.lorrolin.netmonster.holder;

import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.ResourceViewHolder;
import cz.lorrolin.netmonster.model.SearchRule;
import listener.RuleListener;

public class SearchRuleViewHolder extends ResourceViewHolder {

    @Nullable
    private RuleListener listener;

    private final TextView fieldText;
    private final TextView operatorText;
    private final ImageView icon;
    private final EditText valueInput;

    /**
     * The rule last passed to bind; null before the first bind, which the TextWatcher checks for.
     */
    private SearchRule rule;

    public SearchRuleViewHolder(View itemView, @Nullable RuleListener listener) {
        super(itemView);
        this.listener = listener;

        fieldText = itemView.findViewById(R.id.search_field_text);
        operatorText = itemView.findViewById(R.id.search_operator_text);
        valueInput = itemView.findViewById(R.id.search_value_input);
        icon = itemView.findViewById(R.id.search_remove_rule);

        itemView.findViewById(R.id.search_field).setOnClickListener(new FieldClickListener(this));
        itemView.findViewById(R.id.search_operator).setOnClickListener(new ValueClickListener(this));
        itemView.findViewById(R.id.search_remove_rule).setOnClickListener(new RemoveClickListener(this));

        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes into whichever rule is bound now, so once the holder is reused for
                // another rule, edits go to that rule.
                if (getRule() != null) {
                    getRule().setValue(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing here
            }
        });
    }

    public static void onFieldClick(SearchRuleViewHolder holder, View view) {
        holder.handleFieldClick(view);
    }

    public static void onValueClick(SearchRuleViewHolder holder, View view) {
        holder.handleValueClick(view);
    }

    public static void onRemoveClick(SearchRuleViewHolder holder, View view) {
        holder.handleRemoveClick(view);
    }

    private SearchRule getRule() {
        return rule;
    }

    private void handleFieldClick(View view) {
        notifyFieldClick();
    }

    private void handleValueClick(View view) {
        notifyValueClick();
    }

    private void handleRemoveClick(View view) {
        notifyRemoveClick();
    }

    public void bind(SearchRule rule, int position) {
        this.rule = rule;

        // setText also fires the TextWatcher, so binding a rule whose value is empty or null
        // stores "" into that rule.
        if (!TextUtils.isEmpty(rule.getValue())) {
            valueInput.setText(rule.getValue());
        } else {
            valueInput.setText("");
        }

        if (rule.getField() != null) {
            fieldText.setText(rule.getField().getTitle());
            // Without a field the input type is not set here, so the view keeps the one it already
            // had.
            valueInput.setInputType(rule.getField().getInputType());
        } else {
            fieldText.setText(getString(R.string.settings_none));
        }

        if (rule.getOperator() != null) {
            operatorText.setText(rule.getOperator().getTitle());
        } else {
            operatorText.setText(getString(R.string.settings_none));
        }

        // Tints the remove icon on every bind.
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.tertiaryDark), PorterDuff.Mode.SRC_ATOP);
    }

    void notifyValueClick() {
        RuleListener ruleListener = listener;
        if (ruleListener != null) {
            // Passes itemView rather than the tapped child, so the listener can work out which row
            // was tapped.
            ruleListener.onValueClick(itemView);
        }
    }

    void notifyRemoveClick() {
        RuleListener ruleListener = listener;
        if (ruleListener != null) {
            ruleListener.onRemoveClick(itemView);
        }
    }

    void notifyFieldClick() {
        RuleListener ruleListener = listener;
        if (ruleListener != null) {
            ruleListener.onFieldClick(itemView);
        }
    }
}
