/*
 * Binds a bottom sheet layout whose LinearLayout root holds a handle, a title, an inner container,
 * a divider, a buttons container with OK and cancel buttons, and six ExtendedCheckBox views,
 * technology2g through technologyTdscdma. Its other fields match BottomSheetListBinding by name
 * and type, with the checkboxes in place of the recycler and scroller. Both inflate overloads end
 * in bind. bind resolves thirteen children in a fixed order and throws a NullPointerException
 * naming the first missing id, so a returned binding never holds a null.
 */
package app.binding;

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

import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox;
import cz.lorrolin.netmonster.R;

public final class TechnologyFilterBinding implements ViewBinding {
  /**
   * This is the same object as bottomSheet; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final MaterialButton ok;

  /**
   * One of six checkboxes; each one must exist in the layout or bind fails, so none can be left
   * out of it.
   */
  @NonNull
  public final ExtendedCheckBox technology2g;

  @NonNull
  public final ExtendedCheckBox technology3g;

  @NonNull
  public final ExtendedCheckBox technology4g;

  @NonNull
  public final ExtendedCheckBox technology5g;

  @NonNull
  public final ExtendedCheckBox technologyCdma;

  @NonNull
  public final ExtendedCheckBox technologyTdscdma;

  @NonNull
  public final TextView title;

  /**
   * The parameters are positional and several share a type, so bind's call must list its arguments
   * in exactly this order.
   */
  private TechnologyFilterBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout bottomSheet, @NonNull final ConstraintLayout buttons,
      @NonNull final MaterialButton cancel, @NonNull final View divider, @NonNull final ImageView handle,
      @NonNull final LinearLayout innerContainer, @NonNull final MaterialButton ok,
      @NonNull final ExtendedCheckBox technology2g, @NonNull final ExtendedCheckBox technology3g,
      @NonNull final ExtendedCheckBox technology4g, @NonNull final ExtendedCheckBox technology5g,
      @NonNull final ExtendedCheckBox technologyCdma, @NonNull final ExtendedCheckBox technologyTdscdma,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttons = buttons;
    this.cancel = cancel;
    this.divider = divider;
    this.handle = handle;
    this.innerContainer = innerContainer;
    this.ok = ok;
    this.technology2g = technology2g;
    this.technology3g = technology3g;
    this.technology4g = technology4g;
    this.technology5g = technology5g;
    this.technologyCdma = technologyCdma;
    this.technologyTdscdma = technologyTdscdma;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnologyFilterBinding bind(@NonNull final View rootView) {
    // The root itself is the bottom sheet; each required child is looked up in turn and
    // the first missing one leaves the block with its id.
    final LinearLayout bottomSheet = (LinearLayout) rootView;
    // Holds the id of the current lookup, which after a break is the one that failed.
    int id;
    missingId: {
      // The lookups shared with the list sheet come first, so a missing button or container is
      // reported before any missing checkbox.
      id = R.id.buttons;
      final ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      final MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.handle;
      final ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.inner_container;
      final LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      final MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The checkboxes are checked in the order 2g, 3g, 4g, 5g, cdma, tdscdma.
      id = R.id.technology_2g;
      final ExtendedCheckBox technology2g = ViewBindings.findChildViewById(rootView, id);
      if (technology2g == null) {
        break missingId;
      }

      id = R.id.technology_3g;
      final ExtendedCheckBox technology3g = ViewBindings.findChildViewById(rootView, id);
      if (technology3g == null) {
        break missingId;
      }

      id = R.id.technology_4g;
      final ExtendedCheckBox technology4g = ViewBindings.findChildViewById(rootView, id);
      if (technology4g == null) {
        break missingId;
      }

      id = R.id.technology_5g;
      final ExtendedCheckBox technology5g = ViewBindings.findChildViewById(rootView, id);
      if (technology5g == null) {
        break missingId;
      }

      id = R.id.technology_cdma;
      final ExtendedCheckBox technologyCdma = ViewBindings.findChildViewById(rootView, id);
      if (technologyCdma == null) {
        break missingId;
      }

      id = R.id.technology_tdscdma;
      final ExtendedCheckBox technologyTdscdma = ViewBindings.findChildViewById(rootView, id);
      if (technologyTdscdma == null) {
        break missingId;
      }

      // title is checked last, after all the checkboxes.
      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; bottomSheet and the first argument are
      // the same root view.
      return new TechnologyFilterBinding((LinearLayout) rootView, bottomSheet, buttons, cancel,
          divider, handle, innerContainer, ok, technology2g, technology3g, technology4g,
          technology5g, technologyCdma, technologyTdscdma, title);
    }
    // For example, with technology_5g absent but everything before it present, id is
    // R.id.technology_5g and the message names it in full, such as package:id/technology_5g.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TechnologyFilterBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent, which gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnologyFilterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot false makes the inflater return the sheet itself; when attaching is requested,
    // addView below does it.
    final View root = inflater.inflate(2131558468, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
