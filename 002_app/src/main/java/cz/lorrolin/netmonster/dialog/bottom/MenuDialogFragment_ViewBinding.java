/*
 * Binds MenuDialogFragment's mRecycler to the recycler_view in the inflated layout and clears it
 * again in unbind, chaining to the parent binding for BottomFragment's own views.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class MenuDialogFragment_ViewBinding extends BottomFragment_ViewBinding {
  private MenuDialogFragment target;

  @UiThread
  public MenuDialogFragment_ViewBinding(MenuDialogFragment target, View source) {
    super(target, source);
    this.target = target;
    // Throws if the layout has no recycler_view or if that view is not a RecyclerView, and the
    // message names the field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuDialogFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecycler = null;
    super.unbind();
  }
}
