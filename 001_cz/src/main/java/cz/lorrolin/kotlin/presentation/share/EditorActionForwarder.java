/*
 * Hands the keyboard editor-action callback to ShareConfirmFragment's static handleEditorAction,
 * along with the owning fragment and every argument, and returns that method's boolean as the
 * callback's result.
 */
package cz.lorrolin.kotlin.presentation.share;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionForwarder implements TextView.OnEditorActionListener {
    public final ShareConfirmFragment owner;

    public EditorActionForwarder(ShareConfirmFragment shareConfirmFragment) {
        this.owner = shareConfirmFragment;
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return ShareConfirmFragment.handleEditorAction(this.owner, textView, actionId, keyEvent);
    }
}
