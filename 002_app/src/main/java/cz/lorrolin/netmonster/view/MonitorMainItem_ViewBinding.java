/*
 * Fills MonitorMainItem's title and value TextView fields from views found by id and clears them
 * on unbind. A binding can be unbound once.
 */
package cz.lorrolin.netmonster.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class MonitorMainItem_ViewBinding implements Unbinder {
  private MonitorMainItem target;

  @UiThread
  public MonitorMainItem_ViewBinding(MonitorMainItem target) {
    // The MonitorMainItem itself is the view searched for the ids.
    this(target, target);
  }

  @UiThread
  public MonitorMainItem_ViewBinding(MonitorMainItem target, View source) {
    this.target = target;

    // Uses R.id.title, not R.id.name, and fails when that id is missing or is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorMainItem target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mValue = null;
  }
}
