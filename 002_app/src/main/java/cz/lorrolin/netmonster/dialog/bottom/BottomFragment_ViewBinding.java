/*
 * Binds a BottomFragment's root, sheet and scrim views and routes taps on the root to
 * onRootClick(). Subclass bindings call this constructor first and this unbind() last.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class BottomFragment_ViewBinding implements Unbinder {
  private BottomFragment target;

  /**
   * Kept only so unbind() can remove the root's click listener.
   */
  private View rootView;

  @UiThread
  public BottomFragment_ViewBinding(final BottomFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.root, "field 'mRoot' and method 'onRootClick'");
    target.mRoot = Utils.castView(view, R.id.root, "field 'mRoot'", ViewGroup.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRootClick();
      }
    });
    target.mSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mSheet'", ViewGroup.class);
    target.mScrim = Utils.findRequiredView(source, R.id.scrim, "field 'mScrim'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomFragment target = this.target;
    // A second unbind() throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRoot = null;
    target.mSheet = null;
    target.mScrim = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
