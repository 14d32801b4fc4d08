/*
 * Binds the dialog_filter_content layout: a LinearLayout holding three ExtendedRadioButton options
 * and a handle image. inflate creates the tree detached, optionally adds it to a parent, and calls
 * bind, which fetches each child by id and builds the binding. The root is exposed twice, as
 * rootView and as bottomSheet, and both refer to the same object.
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

public final class DialogFilterContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ExtendedRadioButton filterConflicted;

  @NonNull
  public final ExtendedRadioButton filterKnown;

  @NonNull
  public final ExtendedRadioButton filterOff;

  @NonNull
  public final ImageView handle;

  public DialogFilterContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ExtendedRadioButton filterConflicted,
      @NonNull ExtendedRadioButton filterKnown, @NonNull ExtendedRadioButton filterOff,
      @NonNull ImageView handle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.filterConflicted = filterConflicted;
    this.filterKnown = filterKnown;
    this.filterOff = filterOff;
    this.handle = handle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterContentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // bottomSheet is the root itself rather than a looked-up child, so it needs no null check
      // and does not change id. This cast throws ClassCastException if rootView is not a
      // LinearLayout.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // Checked in the order filterConflicted, filterKnown, filterOff, handle. The first null
      // leaves id on that view and skips the remaining lookups.
      id = R.id.filterConflicted;
      ExtendedRadioButton filterConflicted = ViewBindings.findChildViewById(rootView, id);
      if (filterConflicted == null) {
        break missingId;
      }

      id = R.id.filterKnown;
      ExtendedRadioButton filterKnown = ViewBindings.findChildViewById(rootView, id);
      if (filterKnown == null) {
        break missingId;
      }

      id = R.id.filterOff;
      ExtendedRadioButton filterOff = ViewBindings.findChildViewById(rootView, id);
      if (filterOff == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView field, so rootView and bottomSheet hold one
      // and the same view.
      return new DialogFilterContentBinding((LinearLayout) rootView, bottomSheet, filterConflicted,
          filterKnown, filterOff, handle);
    }
    // Resolves the failing id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the layout params. Attaching is left to addView, so the returned
    // view is this layout's root.
    View root = inflater.inflate(R.layout.dialog_filter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
