package cz.lorrolin.kotlin.presentation.share;

import app.binding.RuleItemBinding;

import android.view.View;

/**
 * Holds one row binding for its lifetime; a row given a new binding needs a new listener.
 */
public final class ShareModelClickListener implements View.OnClickListener {
    public final RuleItemBinding binding;

    public ShareModelClickListener(RuleItemBinding ruleItemBinding) {
        this.binding = ruleItemBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Toggling fires the check box listener, as a tap on the holder's row does.
        this.binding.checkBox.setChecked(!this.binding.checkBox.isChecked());
    }
}
