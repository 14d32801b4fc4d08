/*
 * Binds MonitorUpdateHolder: it finds the text view and wires the postpone and download buttons to
 * the holder's click methods. The button views are kept in fields so that unbind can remove their
 * listeners. The target is cleared at the start of unbind, so a second call fails.
 */
package cz.lorrolin.netmonster.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class MonitorUpdateHolder_ViewBinding implements Unbinder {
  private MonitorUpdateHolder target;

  private View postponeView;

  private View downloadView;

  @UiThread
  public MonitorUpdateHolder_ViewBinding(final MonitorUpdateHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
    target.mText = Utils.findRequiredViewAsType(source, R.id.update_text, "field 'mText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_postpone, "method 'onPostponeClick'");
    postponeView = view;
    // The debouncing listener drops a click that follows too soon after one it has just handled,
    // so a double tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPostponeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_download, "method 'onDownloadClick'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDownloadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorUpdateHolder target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;

    // Clearing the click listeners detaches the anonymous listeners, which hold the holder, from
    // the button views.
    postponeView.setOnClickListener(null);
    postponeView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
