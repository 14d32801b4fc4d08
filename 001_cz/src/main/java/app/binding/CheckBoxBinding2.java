/*
 * Wraps a layout whose root is a single ExtendedCheckBox, which is exposed both by getRoot() and
 * as checkboxView. Callers either inflate the layout through inflate, which then binds it, or pass
 * an already inflated view to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox;

public final class CheckBoxBinding2 implements ViewBinding {

  @androidx.annotation.NonNull
  private final ExtendedCheckBox rootView;

  @androidx.annotation.NonNull
  public final ExtendedCheckBox checkboxView;

  private CheckBoxBinding2(@androidx.annotation.NonNull ExtendedCheckBox rootView,
      @androidx.annotation.NonNull ExtendedCheckBox checkboxView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
  }

  @androidx.annotation.NonNull
  public static CheckBoxBinding2 bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, because the root itself is the check box; a root of any other type
    // throws ClassCastException here.
    ExtendedCheckBox checkboxView = (ExtendedCheckBox) rootView;

    return new CheckBoxBinding2((ExtendedCheckBox) rootView, checkboxView);
  }

  @androidx.annotation.NonNull
  public static CheckBoxBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CheckBoxBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params because attachToRoot is false. Attaching is
    // done below, and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(2131558510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public ExtendedCheckBox getRoot() {
    return rootView;
  }
}
