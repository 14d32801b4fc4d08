/*
 * Assigns EditItem's name and value TextView fields from views looked up by id, and sets both back
 * to null on unbind. Each binding allows one unbind.
 */
package cz.lorrolin.netmonster.view;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class EditItem_ViewBinding implements Unbinder {
  private EditItem target;

  @UiThread
  public EditItem_ViewBinding(EditItem target) {
    // The EditItem itself serves as the view searched for the ids.
    this(target, target);
  }

  @UiThread
  public EditItem_ViewBinding(EditItem target, View source) {
    this.target = target;

    // Fails when the id is missing or the view is not a TextView; the quoted field name appears in
    // the error text.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTitle'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditItem target = this.target;
    // A repeated unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mValue = null;
  }
}
