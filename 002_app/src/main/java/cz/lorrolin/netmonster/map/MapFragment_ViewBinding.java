/*
 * Binds MapFragment's sheet and card layouts by id and routes clicks on the close view to
 * onCloseClick. Unbind clears both fields and the click listener, and a second unbind throws.
 */
package cz.lorrolin.netmonster.map;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View closeView;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a ViewGroup, makes the constructor fail rather than
    // leave a field null.
    target.mSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mSheet'", ViewGroup.class);
    target.mPinInfoLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'mPinInfoLayout'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(v -> target.onCloseClick());
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSheet = null;
    target.mPinInfoLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
