/*
 * Binds the dialog_monitor_manta layout, a LinearLayout root that also serves as the bottom sheet
 * and holds switches, option texts, ok and cancel buttons, and an included warning section.
 * inflate and inflateAttached inflate the layout and pass its root to bind. bind resolves every
 * child by ID in a fixed order and either builds the binding or throws for the first ID it cannot
 * find. The warning section is wrapped in its own nested binding rather than exposed as a plain
 * view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.ExtendedSwitch;
import cz.lorrolin.netmonster.R;

public final class MantaDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ExtendedSwitch autoStopSwitch;

  /**
   * Same object as rootLayout, because bind takes both from the root view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final ExtendedSwitch smartPauseSwitch;

  @NonNull
  public final TextView textOption1;

  @NonNull
  public final TextView textOption2;

  @NonNull
  public final TextView textOption3;

  @NonNull
  public final TextView textOption4;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding built by BatteryOptimizationWarningBinding.bind from the view with ID
   * warning, so that section's children are reached through this field.
   */
  @NonNull
  public final BatteryOptimizationWarningBinding warning;

  /**
   * The constructor does no checks of its own. bind verifies that each view is present before
   * calling it.
   */
  public MantaDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedSwitch autoStop, @NonNull LinearLayout bottomSheet,
      @NonNull ConstraintLayout buttons, @NonNull MaterialButton cancel,
      @NonNull View divider, @NonNull ImageView handle, @NonNull LinearLayout innerContainer,
      @NonNull MaterialButton ok, @NonNull ExtendedSwitch smartPause,
      @NonNull TextView textOption1, @NonNull TextView textOption2,
      @NonNull TextView textOption3, @NonNull TextView textOption4, @NonNull TextView title,
      @NonNull BatteryOptimizationWarningBinding warning) {
    this.rootLayout = rootView;
    this.autoStopSwitch = autoStop;
    this.bottomSheet = bottomSheet;
    this.buttonsLayout = buttons;
    this.cancelButton = cancel;
    this.divider = divider;
    this.handle = handle;
    this.innerContainer = innerContainer;
    this.okButton = ok;
    this.smartPauseSwitch = smartPause;
    this.textOption1 = textOption1;
    this.textOption2 = textOption2;
    this.textOption3 = textOption3;
    this.textOption4 = textOption4;
    this.titleText = title;
    this.warning = warning;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MantaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static MantaDialogBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is attached afterwards
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_monitor_manta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MantaDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order from auto_stop to warning, and each assigns id first, so a
    // break leaves id on the first missing view. For example, if ok is absent, the exception names
    // R.id.ok even if later views are also absent.
    missingId: {
      id = R.id.auto_stop;
      ExtendedSwitch autoStopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoStopSwitch == null) {
        break missingId;
      }

      // The bottom sheet is the root itself, so it is never missing. A root that is not a
      // LinearLayout throws ClassCastException here, after the auto_stop lookup has succeeded.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.buttons;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.smart_pause;
      ExtendedSwitch smartPauseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartPauseSwitch == null) {
        break missingId;
      }

      id = R.id.text_option_1;
      TextView textOption1 = ViewBindings.findChildViewById(rootView, id);
      if (textOption1 == null) {
        break missingId;
      }

      id = R.id.text_option_2;
      TextView textOption2 = ViewBindings.findChildViewById(rootView, id);
      if (textOption2 == null) {
        break missingId;
      }

      id = R.id.text_option_3;
      TextView textOption3 = ViewBindings.findChildViewById(rootView, id);
      if (textOption3 == null) {
        break missingId;
      }

      id = R.id.text_option_4;
      TextView textOption4 = ViewBindings.findChildViewById(rootView, id);
      if (textOption4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warning;
      // Fetched as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind call below.
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      BatteryOptimizationWarningBinding warningBinding = BatteryOptimizationWarningBinding.bind(warning);

      return new MantaDialogBinding((LinearLayout) rootView, autoStopSwitch, bottomSheet,
          buttonsLayout, cancelButton, divider, handle, innerContainer, okButton, smartPauseSwitch,
          textOption1, textOption2, textOption3, textOption4, titleText, warningBinding);
    }
    // Reached only through a break, when id names the view that was not found. getResourceName
    // turns that ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
