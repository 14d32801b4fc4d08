/*
 * Binds a SiblingHolder's four text fields to views looked up by id under a source view, and
 * clears them again on unbind. The constructor fails if any id is missing or is not a TextView.
 * Unbind may run once per binding, and a second call throws.
 */
package cz.lorrolin.netmonster.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class SiblingHolder_ViewBinding implements Unbinder {
  private SiblingHolder target;

  @UiThread
  public SiblingHolder_ViewBinding(SiblingHolder target, View source) {
    this.target = target;

    target.mCellId = Utils.findRequiredViewAsType(source, R.id.sibling_cid, "field 'mCellId'", TextView.class);
    target.mTechnology = Utils.findRequiredViewAsType(source, R.id.sibling_technology, "field 'mTechnology'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.sibling_location, "field 'mLocation'", TextView.class);
    target.mOperator = Utils.findRequiredViewAsType(source, R.id.sibling_operator, "field 'mOperator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiblingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.mCellId = null;
    target.mTechnology = null;
    target.mLocation = null;
    target.mOperator = null;
  }
}
