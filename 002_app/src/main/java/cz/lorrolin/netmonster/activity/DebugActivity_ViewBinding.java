/*
 * Attaches DebugActivity's eleven TextView fields to views by ID, on top of the toolbar bindings
 * made by the superclass. Unbinding sets those fields back to null. Because refresh callbacks
 * check for a null field, any refresh still pending after unbind does nothing.
 */
package cz.lorrolin.netmonster.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity_ViewBinding;

public class DebugActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private DebugActivity target;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    // Uses the window's decor view as the root for the ID lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    // The superclass binds its toolbar fields first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted field
    // name is used in that error.
    target.mDevice = Utils.findRequiredViewAsType(source, R.id.debug_device, "field 'mDevice'", TextView.class);
    target.mNetwork = Utils.findRequiredViewAsType(source, R.id.debug_network, "field 'mNetwork'", TextView.class);
    target.mNetworkSignal = Utils.findRequiredViewAsType(source, R.id.debug_networkSignal, "field 'mNetworkSignal'", TextView.class);
    target.mNetworkData = Utils.findRequiredViewAsType(source, R.id.debug_networkData, "field 'mNetworkData'", TextView.class);
    target.mNetworkCell = Utils.findRequiredViewAsType(source, R.id.debug_networkCell, "field 'mNetworkCell'", TextView.class);
    target.mNetworkOperator = Utils.findRequiredViewAsType(source, R.id.debug_networkOperator, "field 'mNetworkOperator'", TextView.class);
    target.mNetworkOperatorDualSim = Utils.findRequiredViewAsType(source, R.id.debug_networkOperatorDualSim, "field 'mNetworkOperatorDualSim'", TextView.class);
    target.mNetworkLteSignal = Utils.findRequiredViewAsType(source, R.id.debug_networkLteSignal, "field 'mNetworkLteSignal'", TextView.class);
    target.mInternalMain = Utils.findRequiredViewAsType(source, R.id.debug_internal_main, "field 'mInternalMain'", TextView.class);
    target.mInternalNeighbour = Utils.findRequiredViewAsType(source, R.id.debug_internal_neighbour, "field 'mInternalNeighbour'", TextView.class);
    target.mLtePcc = Utils.findRequiredViewAsType(source, R.id.debug_networkPcc, "field 'mLtePcc'", TextView.class);
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mNetworkSignal here is what makes a pending refresh callback skip its work.
    target.mDevice = null;
    target.mNetwork = null;
    target.mNetworkSignal = null;
    target.mNetworkData = null;
    target.mNetworkCell = null;
    target.mNetworkOperator = null;
    target.mNetworkOperatorDualSim = null;
    target.mNetworkLteSignal = null;
    target.mInternalMain = null;
    target.mInternalNeighbour = null;
    target.mLtePcc = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
