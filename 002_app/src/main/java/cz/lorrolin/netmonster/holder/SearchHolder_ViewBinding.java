/*
 * Binds SearchHolder: it finds the two label views, the value EditText and the remove icon. It
 * hooks a TextWatcher on the value field and debounced click listeners on the remove, target and
 * operation views, each calling the matching holder method. Every view that got a listener is kept
 * in a field so that unbind can detach it. unbind also clears the holder's view fields and fails
 * if called a second time.
 */
package cz.lorrolin.netmonster.holder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class SearchHolder_ViewBinding implements Unbinder {
  private SearchHolder target;

  private View removeView;

  private View valueView;

  private TextWatcher valueTextWatcher;

  private View targetView;

  private View operationView;

  @UiThread
  public SearchHolder_ViewBinding(final SearchHolder target, View source) {
    this.target = target;

    View view;
    target.mTarget = Utils.findRequiredViewAsType(source, R.id.search_target_value, "field 'mTarget'", TextView.class);
    target.mOperation = Utils.findRequiredViewAsType(source, R.id.search_operation_value, "field 'mOperation'", TextView.class);
    // One lookup serves both the mValue field and the text-change method, and castView then checks
    // that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.search_value, "field 'mValue' and method 'onTextChange'");
    target.mValue = Utils.castView(view, R.id.search_value, "field 'mValue'", EditText.class);
    valueView = view;
    // Only onTextChanged forwards to the holder, passing the whole current text; the before and
    // after callbacks do nothing.
    valueTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(valueTextWatcher);
    // The remove icon follows the same pattern, one lookup for the field and the click method, and
    // it must be an ImageView.
    view = Utils.findRequiredView(source, R.id.search_remove, "field 'mRemove' and method 'onRemoveClick'");
    target.mRemove = Utils.castView(view, R.id.search_remove, "field 'mRemove'", ImageView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRemoveClick();
      }
    });
    // The target and operation containers are separate ids from the label views bound above, and
    // they only get click listeners.
    view = Utils.findRequiredView(source, R.id.search_target, "method 'onTargetSelected'");
    targetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTargetSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_operation, "method 'onOperationSelected'");
    operationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOperationSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHolder target = this.target;
    // A second unbind throws IllegalStateException before anything is detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTarget = null;
    target.mOperation = null;
    target.mValue = null;
    target.mRemove = null;

    ((TextView) valueView).removeTextChangedListener(valueTextWatcher);
    // The watcher was removed from the EditText just above. An EditText keeps added watchers until
    // they are removed, so skipping that step would leave the holder reachable from the view.
    valueTextWatcher = null;
    valueView = null;

    // Clearing the click listeners detaches the anonymous listeners, which hold the holder, from
    // each view.
    removeView.setOnClickListener(null);
    removeView = null;
    targetView.setOnClickListener(null);
    targetView = null;
    operationView.setOnClickListener(null);
    operationView = null;
  }
}
