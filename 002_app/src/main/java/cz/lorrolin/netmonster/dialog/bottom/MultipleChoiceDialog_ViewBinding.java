/*
 * Connects MultipleChoiceDialog's recycler and title fields and its OK and Cancel buttons to the
 * inflated layout, then undoes all of it in unbind. The two button views are kept in fields so
 * unbind can detach their click listeners. Those listeners are MultipleChoiceDialogOkClickListener
 * and MultipleChoiceDialogCancelClickListener objects, each given both this binding and the
 * target.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class MultipleChoiceDialog_ViewBinding extends BottomFragment_ViewBinding {
  private MultipleChoiceDialog target;

  private View okView;

  private View cancelView;

  @UiThread
  public MultipleChoiceDialog_ViewBinding(MultipleChoiceDialog target, View source) {
    super(target, source);
    this.target = target;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", RecyclerView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    View view;
    // The description string names the handler method and is used in the error thrown when the
    // layout has no ok view.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOnClick'");
    okView = view;
    view.setOnClickListener(new MultipleChoiceDialogOkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new MultipleChoiceDialogCancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    MultipleChoiceDialog target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecycler = null;
    target.mTitle = null;
    // Listeners are removed before the view references are dropped, so the buttons stop calling
    // into the dialog after unbinding.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    super.unbind();
  }
}
