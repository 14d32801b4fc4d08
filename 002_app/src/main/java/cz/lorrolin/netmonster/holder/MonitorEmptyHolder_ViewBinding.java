/*
 * Connects MonitorEmptyHolder's button and message fields to the views with the matching ids in
 * the row view, and clears both fields again on unbind.
 */
package cz.lorrolin.netmonster.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class MonitorEmptyHolder_ViewBinding implements Unbinder {
  private MonitorEmptyHolder target;

  @UiThread
  public MonitorEmptyHolder_ViewBinding(MonitorEmptyHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a Button, naming the field in the message.
    target.mErrorButton = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'mErrorButton'", Button.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorEmptyHolder target = this.target;
    // The target is dropped on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorButton = null;
    target.mErrorText = null;
  }
}
