/*
 * Looks up LogFragment's empty-log text and to-top button in the root view, connects the button's
 * click and long click to the fragment's handlers, and undoes all of this in unbind; the
 * superclass binding handles the RecyclerViewFragment fields.
 */
package cz.lorrolin.netmonster.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment_ViewBinding;

public class LogFragment_ViewBinding extends RecyclerViewFragment_ViewBinding {
  private LogFragment target;

  private View toTopView;

  @UiThread
  public LogFragment_ViewBinding(LogFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyLog = Utils.findRequiredViewAsType(source, R.id.empty_log, "field 'mEmptyLog'", TextView.class);
    View view;
    // One lookup serves the field and both listeners; the description names all three in the
    // exception thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.to_top, "field 'mToTop', method 'onToTopClick', and method 'onLongToTopClick'");
    // Throws if the view found under to_top is not a MaterialButton.
    target.mToTop = Utils.castView(view, R.id.to_top, "field 'mToTop'", MaterialButton.class);
    // Kept so unbind() can detach the listeners later.
    toTopView = view;
    view.setOnClickListener(v -> target.onToTopClick());
    // onLongToTopClick always returns true, so a long press is consumed and does not also fire the
    // click listener.
    view.setOnLongClickListener(v -> target.onLongToTopClick());
  }

  @Override
  @CallSuper
  public void unbind() {
    LogFragment target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLog = null;
    target.mToTop = null;

    // Removing both listeners stops the view from holding lambdas that refer to the old fragment.
    toTopView.setOnClickListener(null);
    toTopView.setOnLongClickListener(null);
    toTopView = null;

    super.unbind();
  }
}
