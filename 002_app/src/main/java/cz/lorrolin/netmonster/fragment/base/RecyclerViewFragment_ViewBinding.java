/*
 * Binds the recycler_view of a RecyclerViewFragment's layout into mRecyclerView. On unbind it
 * nulls that field and drops its fragment reference, so each binding can be unbound only once.
 */
package cz.lorrolin.netmonster.fragment.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

/**
 * Binds RecyclerViewFragment's list, the base of the bindings of its subclasses.
 */
public class RecyclerViewFragment_ViewBinding implements Unbinder {
  private RecyclerViewFragment target;

  @UiThread
  public RecyclerViewFragment_ViewBinding(RecyclerViewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks recycler_view or that view is not a
    // RecyclerView, so every subclass layout must contain one.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
