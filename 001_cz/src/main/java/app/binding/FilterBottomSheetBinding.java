/*
 * Binds a bottom sheet layout whose root LinearLayout holds a handle image and three
 * ExtendedRadioButton views, filterOff, filterKnown and filterConflicted. Both inflate overloads
 * end in bind. bind looks up the four children by id and throws a NullPointerException naming the
 * first one it cannot find, so a returned binding never has a null field.
 */
package app.binding;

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

public final class FilterBottomSheetBinding implements ViewBinding {
  /**
   * This is the same view as bottomSheet, typed as LinearLayout for getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private FilterBottomSheetBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout bottomSheet, @NonNull final ExtendedRadioButton filterConflicted,
      @NonNull final ExtendedRadioButton filterKnown, @NonNull final ExtendedRadioButton filterOff,
      @NonNull final ImageView handle) {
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
  public static FilterBottomSheetBinding bind(@NonNull final View rootView) {
    // The root itself is the bottom sheet; each required child is looked up in turn and
    // the first missing one leaves the block with its id.
    final LinearLayout bottomSheet = (LinearLayout) rootView;
    // Kept outside the block so the throw below can report which lookup failed.
    int id;
    missingId: {
      // The lookups run in the order conflicted, known, off, handle; when several children are
      // missing, the first in this order is the one reported.
      id = R.id.filter_conflicted;
      final ExtendedRadioButton filterConflicted = ViewBindings.findChildViewById(rootView, id);
      if (filterConflicted == null) {
        break missingId;
      }

      id = R.id.filter_known;
      final ExtendedRadioButton filterKnown = ViewBindings.findChildViewById(rootView, id);
      if (filterKnown == null) {
        break missingId;
      }

      id = R.id.filter_off;
      final ExtendedRadioButton filterOff = ViewBindings.findChildViewById(rootView, id);
      if (filterOff == null) {
        break missingId;
      }

      id = R.id.handle;
      final ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      return new FilterBottomSheetBinding((LinearLayout) rootView, bottomSheet, filterConflicted,
          filterKnown, filterOff, handle);
    }
    // getResourceName turns the int id into its full name, for example package:id/filter_known
    // when only filter_known is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated layout and not the parent;
    // attaching, if asked, is done by hand below.
    final View root = inflater.inflate(2131558466, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
