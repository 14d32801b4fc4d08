package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;
import k0.b_2;

/**
 * Binding for radio_button, whose root is itself the ExtendedRadioButton; there are no child
 * views.
 */
public final class RadioButtonBinding implements b_2 {
  @androidx.annotation.O
  private final ExtendedRadioButton rootView;

  private RadioButtonBinding(@androidx.annotation.O ExtendedRadioButton rootView) {
    this.rootView = rootView;
  }

  @androidx.annotation.O
  public ExtendedRadioButton getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.O
  public View n() {
    return rootView;
  }

  @androidx.annotation.O
  public static RadioButtonBinding inflate(@androidx.annotation.O LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.O
  public static RadioButtonBinding inflate(@androidx.annotation.O LayoutInflater inflater,
      @androidx.annotation.Q ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.O
  public static RadioButtonBinding bind(@androidx.annotation.O View rootView) {
    // A null root fails here with a named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new RadioButtonBinding((ExtendedRadioButton) rootView);
  }
}
