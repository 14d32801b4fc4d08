/*
 * Binds EraseFragment's operator layouts, select-all checkbox, erase-type radio group, erase
 * button and loading view. It attaches a listener built from this binding and the fragment to the
 * erase button. It has no parent binding, so the constructor and unbind handle every bound field
 * themselves. unbind throws if the bindings were already cleared.
 */
package cz.lorrolin.netmonster.fragment.database;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.CheckBoxView;
import cz.lorrolin.netmonster.view.LoadingView;

public class EraseFragment_ViewBinding implements Unbinder {
  private EraseFragment target;

  private View fabView;

  @UiThread
  public EraseFragment_ViewBinding(EraseFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, naming the field in the message.
    target.mLayoutOperators = Utils.findRequiredViewAsType(source, R.id.operator_layout, "field 'mLayoutOperators'", LinearLayout.class);
    target.mLayoutOperatorsGroup = Utils.findRequiredViewAsType(source, R.id.operators_group, "field 'mLayoutOperatorsGroup'", LinearLayout.class);
    target.mCheckAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'mCheckAll'", CheckBoxView.class);
    target.mEraseTypeGroup = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'mEraseTypeGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.action_erase, "field 'mFab' and method 'onEraseRequest'");
    target.mFab = Utils.castView(view, R.id.action_erase, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new EraseClickListener(this, target));
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoading'", LoadingView.class);
  }

  /**
   * CallSuper makes any subclass that overrides unbind call this version, which is the only place
   * the erase button's listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    EraseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutOperators = null;
    target.mLayoutOperatorsGroup = null;
    target.mCheckAll = null;
    target.mEraseTypeGroup = null;
    target.mFab = null;
    target.mLoading = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
