/*
 * Connects a ShareDialog to its inflated layout. The constructor looks up eight views in the given
 * source view and assigns them straight into the dialog's fields, and unbind() clears the same
 * fields again. Both run on the UI thread, and a binding can be unbound only once.
 */
package cz.lorrolin.netmonster.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import cz.lorrolin.netmonster.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.share_author, "field 'mAuthor'", EditText.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.share_comment, "field 'mComment'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.share_email, "field 'mEmail'", EditText.class);
    target.mAuthorInput = Utils.findRequiredViewAsType(source, R.id.share_author_input, "field 'mAuthorInput'", TextInputLayout.class);
    target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.share_email_input, "field 'mEmailInput'", TextInputLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    target.mCellLocation = Utils.findRequiredViewAsType(source, R.id.cell_location, "field 'mCellLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind() reaches this
    // check and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthor = null;
    target.mComment = null;
    target.mEmail = null;
    target.mAuthorInput = null;
    target.mEmailInput = null;
    target.mContent = null;
    target.mProgressBar = null;
    target.mCellLocation = null;
  }
}
