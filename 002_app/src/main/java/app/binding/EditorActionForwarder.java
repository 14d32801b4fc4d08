/*
 * Routes editor actions from a text view to the confirmation fragment's static handler along with
 * the captured fragment. Whatever boolean the handler returns tells Android whether the action was
 * consumed.
 */
package app.binding;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionForwarder implements TextView.OnEditorActionListener {
    public final ShareConfirmFragment owner;

    public EditorActionForwarder(ShareConfirmFragment shareConfirmFragment) {
        this.owner = shareConfirmFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return ShareConfirmFragment.handleEditorAction(this.owner, textView, actionId, keyEvent);
    }
}
