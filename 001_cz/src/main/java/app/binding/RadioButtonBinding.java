/*
 * Wraps the radio_button layout, whose root is exposed as an ExtendedRadioButton; unlike the other
 * bindings here it implements androidx ViewBinding, so getRoot is its interface method and its
 * nullability annotations are the androidx ones.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;
import androidx.viewbinding.ViewBinding;
import cz.lorrolin.netmonster.R;

public final class RadioButtonBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ExtendedRadioButton rootView;

  private RadioButtonBinding(@androidx.annotation.NonNull ExtendedRadioButton rootView) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  public ExtendedRadioButton getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RadioButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated standalone and the returned binding is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RadioButtonBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RadioButtonBinding bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be an ExtendedRadioButton; any other root type throws
    // ClassCastException after the null check passes.
    return new RadioButtonBinding((ExtendedRadioButton) rootView);
  }
}
