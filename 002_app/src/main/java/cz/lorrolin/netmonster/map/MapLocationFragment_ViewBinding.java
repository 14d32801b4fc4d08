/*
 * Binds the location fragment's ten views by id and gives the location text a long-click handler
 * that calls onLocationLongClick. Every lookup is required, so a missing or mistyped view makes
 * the constructor fail. Unbind clears all fields and the listener, and may run only once per
 * binding.
 */
package cz.lorrolin.netmonster.map;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class MapLocationFragment_ViewBinding implements Unbinder {
  private MapLocationFragment target;

  /**
   * Holds the location view so unbind can remove the long-click listener it received.
   */
  private View locationView;

  @UiThread
  public MapLocationFragment_ViewBinding(final MapLocationFragment target, View source) {
    this.target = target;

    target.mAltitude = Utils.findRequiredViewAsType(source, R.id.altitude, "field 'mAltitude'", TextView.class);
    target.mAccuracy = Utils.findRequiredViewAsType(source, R.id.accuracy, "field 'mAccuracy'", TextView.class);
    target.mSpeed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'mSpeed'", TextView.class);
    target.mToBts = Utils.findRequiredViewAsType(source, R.id.bts, "field 'mToBts'", TextView.class);
    // These three fields are typed as plain View, so no cast is needed.
    target.mBtsTitle = Utils.findRequiredView(source, R.id.bts_title, "field 'mBtsTitle'");
    target.mBtsImage = Utils.findRequiredView(source, R.id.bts_image, "field 'mBtsImage'");
    target.mBtsNavigate = Utils.findRequiredView(source, R.id.navigate_to_bts, "field 'mBtsNavigate'");
    View view;
    // One lookup serves both the field and the listener, and castView then checks that this view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.location, "field 'mGpsLocation' and method 'onLocationLongClick'");
    target.mGpsLocation = Utils.castView(view, R.id.location, "field 'mGpsLocation'", TextView.class);
    locationView = view;
    view.setOnLongClickListener(v -> target.onLocationLongClick());
    target.mBearing = Utils.findRequiredViewAsType(source, R.id.accuracy_image, "field 'mBearing'", ImageView.class);
    target.mObsolete = Utils.findRequiredViewAsType(source, R.id.obsolete, "field 'mObsolete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind hit the check above.
    this.target = null;

    target.mAltitude = null;
    target.mAccuracy = null;
    target.mSpeed = null;
    target.mToBts = null;
    target.mBtsTitle = null;
    target.mBtsImage = null;
    target.mBtsNavigate = null;
    target.mGpsLocation = null;
    target.mBearing = null;
    target.mObsolete = null;

    locationView.setOnLongClickListener(null);
    locationView = null;
  }
}
