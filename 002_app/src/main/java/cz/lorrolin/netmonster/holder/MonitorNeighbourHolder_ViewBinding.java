/*
 * Binds MonitorNeighbourHolder's view fields. The constructor looks up each view by id in source
 * and stores it on the holder, and unbind drops those references again. The target is cleared at
 * the start of unbind, so a binding can be unbound only once.
 */
package cz.lorrolin.netmonster.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class MonitorNeighbourHolder_ViewBinding implements Unbinder {
  private MonitorNeighbourHolder target;

  @UiThread
  public MonitorNeighbourHolder_ViewBinding(MonitorNeighbourHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.mPrimary = Utils.findRequiredViewAsType(source, R.id.text_primary, "field 'mPrimary'", TextView.class);
    target.mSecondary = Utils.findRequiredViewAsType(source, R.id.text_secondary, "field 'mSecondary'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mSignal = Utils.findRequiredViewAsType(source, R.id.signal, "field 'mSignal'", TextView.class);
    target.mBand = Utils.findRequiredViewAsType(source, R.id.band, "field 'mBand'", TextView.class);
    // mLayout is a plain View, so no cast to a subtype is needed.
    target.mLayout = Utils.findRequiredView(source, R.id.layout, "field 'mLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorNeighbourHolder target = this.target;
    // A second unbind throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrimary = null;
    target.mSecondary = null;
    target.mLocation = null;
    target.mSignal = null;
    target.mBand = null;
    target.mLayout = null;
  }
}
