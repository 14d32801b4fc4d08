/*
 * Binds a layout whose root is a MaterialRadioButton and exposes no child fields, only the root
 * through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioButtonBinding2 implements ViewBinding {

  @androidx.annotation.NonNull
  private final MaterialRadioButton rootView;

  private RadioButtonBinding2(@androidx.annotation.NonNull MaterialRadioButton rootView) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  public static RadioButtonBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // Rejects null with a NullPointerException naming the parameter; the cast below would
    // otherwise let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialRadioButton throws ClassCastException here.
    return new RadioButtonBinding2((MaterialRadioButton) rootView);
  }

  @androidx.annotation.NonNull
  public static RadioButtonBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RadioButtonBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558509, parent, false);
    // The new view is added to parent only on request, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public MaterialRadioButton getRoot() {
    return rootView;
  }
}
