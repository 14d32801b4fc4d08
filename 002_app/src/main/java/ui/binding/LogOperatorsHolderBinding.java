/*
 * Gives typed access to the holder_log_operators layout: a FrameLayout root holding an
 * ExtendedCheckBox item and a pin image. inflate builds the tree and passes it to bind. bind finds
 * item, then pin, and fails with the ID of the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox;
import cz.lorrolin.netmonster.R;

public final class LogOperatorsHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ExtendedCheckBox item;

  @NonNull
  public final ImageView pin;

  /**
   * The constructor only assigns the fields and performs no lookups or checks.
   */
  public LogOperatorsHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedCheckBox item, @NonNull ImageView pin) {
    this.root = rootView;
    this.item = item;
    this.pin = pin;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LogOperatorsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogOperatorsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that a requested attach goes through addView.
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_log_operators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogOperatorsHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the error path with id still naming that view.
    // If item is missing, pin is never searched.
    missingId: {
      id = R.id.item;
      ExtendedCheckBox item = ViewBindings.findChildViewById(rootView, R.id.item);
      if (item == null) {
        break missingId;
      }

      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, R.id.pin);
      if (pin == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException.
      return new LogOperatorsHolderBinding((FrameLayout) rootView, item, pin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, even though no argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
