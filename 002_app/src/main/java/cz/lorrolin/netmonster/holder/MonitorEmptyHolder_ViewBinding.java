package cz.lorrolin.netmonster.holder;

import a.a.a.a_2;
import a.a.a.b_2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class MonitorEmptyHolder_ViewBinding implements Unbinder {
  private MonitorEmptyHolder target;

  @b_2
  public MonitorEmptyHolder_ViewBinding(MonitorEmptyHolder target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has another type. The quoted field name
    // appears in that error.
    target.mErrorButton = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'mErrorButton'", Button.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorText'", TextView.class);
  }

  @Override
  @a_2
  public void unbind() {
    MonitorEmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second unbind throws instead of silently passing.
    this.target = null;

    target.mErrorButton = null;
    target.mErrorText = null;
  }
}
