/*
 * Binds the dialog_notification_icon layout: a LinearLayout root holding four ExtendedRadioButtons
 * (band, band_cc, network, plain) and an ImageView handle. bind looks up the buttons and the
 * handle by id in a fixed order and throws NullPointerException naming the first id it cannot
 * find. The bottomSheet field is not looked up; it is set to the root view itself, so root and
 * bottomSheet are always the same object. The inflate overloads inflate the layout unattached,
 * optionally add the root to a parent, and then call bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;
import cz.lorrolin.netmonster.R;

public final class NotificationIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ExtendedRadioButton bandButton;

  @NonNull
  public final ExtendedRadioButton bandCcButton;

  /**
   * Same object as root; bind assigns it from the root view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ExtendedRadioButton networkButton;

  @NonNull
  public final ExtendedRadioButton plainButton;

  public NotificationIconBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedRadioButton bandButton, @NonNull ExtendedRadioButton bandCcButton,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView handle,
      @NonNull ExtendedRadioButton networkButton, @NonNull ExtendedRadioButton plainButton) {
    this.root = rootView;
    this.bandButton = bandButton;
    this.bandCcButton = bandCcButton;
    this.bottomSheet = bottomSheet;
    this.handle = handle;
    this.networkButton = networkButton;
    this.plainButton = plainButton;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static NotificationIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_icon, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationIconBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // The order only affects the message: with band present but band_cc and plain missing, the
      // exception names band_cc.
      id = R.id.band;
      ExtendedRadioButton bandButton = ViewBindings.findChildViewById(rootView, id);
      if (bandButton == null) {
        break missingId;
      }

      id = R.id.band_cc;
      ExtendedRadioButton bandCcButton = ViewBindings.findChildViewById(rootView, id);
      if (bandCcButton == null) {
        break missingId;
      }

      // No id lookup is done for bottomSheet, so it can never be the missing id. If rootView is
      // not a LinearLayout, this cast throws ClassCastException before handle is looked up.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.network;
      ExtendedRadioButton networkButton = ViewBindings.findChildViewById(rootView, id);
      if (networkButton == null) {
        break missingId;
      }

      id = R.id.plain;
      ExtendedRadioButton plainButton = ViewBindings.findChildViewById(rootView, id);
      if (plainButton == null) {
        break missingId;
      }

      return new NotificationIconBinding((LinearLayout) rootView, bandButton, bandCcButton,
          bottomSheet, handle, networkButton, plainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
