/*
 * Fills SelectCellHolder's three view fields by id from the row view and clears them again on
 * unbind. The constructor fails if a view is missing, or if either text field finds a view of
 * another type, and the error names the field. unbind can run once; a second call throws.
 */
package cz.lorrolin.netmonster.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class SelectCellHolder_ViewBinding implements Unbinder {
  private SelectCellHolder target;

  @UiThread
  public SelectCellHolder_ViewBinding(SelectCellHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitle'", TextView.class);
    target.mLayout = Utils.findRequiredView(source, R.id.layout, "field 'mLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCellHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mLayout = null;
  }
}
