/*
 * Connects each of MonitorMainHolder's thirteen view fields to the view with the matching id in
 * the row view, and sets all thirteen to null on unbind. Each lookup throws if the id is missing
 * or the view has another type, naming the field in the message.
 */
package cz.lorrolin.netmonster.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class MonitorMainHolder_ViewBinding implements Unbinder {
  private MonitorMainHolder target;

  @UiThread
  public MonitorMainHolder_ViewBinding(MonitorMainHolder target, View source) {
    this.target = target;

    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mContainerInfo = Utils.findRequiredViewAsType(source, R.id.container_info, "field 'mContainerInfo'", LinearLayout.class);
    target.mContainerSignal = Utils.findRequiredViewAsType(source, R.id.container_signal, "field 'mContainerSignal'", LinearLayout.class);
    target.mOperatorName = Utils.findRequiredViewAsType(source, R.id.operator_name, "field 'mOperatorName'", TextView.class);
    target.mSubtechnology = Utils.findRequiredViewAsType(source, R.id.subtechnology, "field 'mSubtechnology'", TextView.class);
    target.mTechnology = Utils.findRequiredViewAsType(source, R.id.technology, "field 'mTechnology'", TextView.class);
    target.mSibling2G = Utils.findRequiredViewAsType(source, R.id.sibling_2g, "field 'mSibling2G'", TextView.class);
    target.mSibling3G = Utils.findRequiredViewAsType(source, R.id.sibling_3g, "field 'mSibling3G'", TextView.class);
    target.mSibling4G = Utils.findRequiredViewAsType(source, R.id.sibling_4g, "field 'mSibling4G'", TextView.class);
    // Looked up as a plain View with no type check, since only its click listener is used.
    target.mLayout = Utils.findRequiredView(source, R.id.layout, "field 'mLayout'");
    // Typed as ViewGroup, so the layout may use any container for the LTE-A panel.
    target.mContainerLteA = Utils.findRequiredViewAsType(source, R.id.container_lte_a, "field 'mContainerLteA'", ViewGroup.class);
    target.mContainerInfo2 = Utils.findRequiredViewAsType(source, R.id.container_info_2, "field 'mContainerInfo2'", LinearLayout.class);
    target.mContainerSignal2 = Utils.findRequiredViewAsType(source, R.id.container_signal_2, "field 'mContainerSignal2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorMainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind fails on the check above
    // instead of running twice.
    this.target = null;

    target.mLocation = null;
    target.mContainerInfo = null;
    target.mContainerSignal = null;
    target.mOperatorName = null;
    target.mSubtechnology = null;
    target.mTechnology = null;
    target.mSibling2G = null;
    target.mSibling3G = null;
    target.mSibling4G = null;
    target.mLayout = null;
    target.mContainerLteA = null;
    target.mContainerInfo2 = null;
    target.mContainerSignal2 = null;
  }
}
