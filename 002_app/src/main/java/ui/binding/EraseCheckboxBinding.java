/*
 * Wraps the erase checkbox layout, whose root is itself an ExtendedCheckBox, in a binding. bind
 * performs no child lookups; it only casts the root and exposes it under two fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox;
import cz.lorrolin.netmonster.R;

public final class EraseCheckboxBinding implements ViewBinding {

  @NonNull
  public final ExtendedCheckBox rootView;

  /**
   * Same object as rootView under a second name, because bind assigns both from one cast.
   */
  @NonNull
  public final ExtendedCheckBox checkboxView;

  public EraseCheckboxBinding(@NonNull ExtendedCheckBox rootView,
      @NonNull ExtendedCheckBox checkboxView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
  }

  @Override
  @NonNull
  public ExtendedCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static EraseCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EraseCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_erase_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EraseCheckboxBinding bind(@NonNull View rootView) {
    // Runtime null check, since @NonNull is only an annotation; a null view gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ExtendedCheckBox.
    ExtendedCheckBox checkboxView = (ExtendedCheckBox) rootView;

    return new EraseCheckboxBinding((ExtendedCheckBox) rootView, checkboxView);
  }
}
