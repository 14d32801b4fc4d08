/*
 * Sets the confirmation screen's title from each incoming string. It passes the captured binding
 * and the cast string to the fragment's static title setter.
 */
package app.binding;

import ui.binding.FragmentShareConfirmBinding;

public final class StringLookupFunction implements mu.Function1 {
    public final FragmentShareConfirmBinding source;

    public StringLookupFunction(FragmentShareConfirmBinding fragmentShareConfirmBinding) {
        this.source = fragmentShareConfirmBinding;
    }

    @Override
    public final Object invoke(Object value) {
        return ShareConfirmFragment.setTitleText(this.source, (String) value);
    }
}
