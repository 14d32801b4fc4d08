/*
 * Adds the checkbox to LogItemHolder's binding. The superclass constructor binds the inherited
 * views first, and unbind clears mCheckBox before handing over to the superclass unbind.
 */
package cz.lorrolin.netmonster.holder;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class ShareItemHolder_ViewBinding extends LogItemHolder_ViewBinding {
  private ShareItemHolder target;

  @UiThread
  public ShareItemHolder_ViewBinding(ShareItemHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ShareItemHolder target = this.target;
    // A second call throws here, before the superclass unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;

    // The superclass clears the inherited views after the checkbox field is nulled.
    super.unbind();
  }
}
