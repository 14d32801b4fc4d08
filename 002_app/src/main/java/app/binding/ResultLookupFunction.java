/*
 * Applies each UI state to the share confirmation screen. The value is cast to UiState and handed,
 * with the captured binding and fragment, to the fragment's static state handler, whose return
 * value becomes the result. A value of any other type fails the cast.
 */
package app.binding;

import app.state.UiState;
import ui.binding.FragmentShareConfirmBinding;

public final class ResultLookupFunction implements mu.Function1 {
    public final FragmentShareConfirmBinding source;
    public final ShareConfirmFragment owner;

    public ResultLookupFunction(FragmentShareConfirmBinding fragmentShareConfirmBinding, ShareConfirmFragment shareConfirmFragment) {
        this.source = fragmentShareConfirmBinding;
        this.owner = shareConfirmFragment;
    }

    @Override
    public final Object invoke(Object value) {
        UiState uiState = (UiState) value;
        return ShareConfirmFragment.applyShareState(this.source, this.owner, uiState);
    }
}
