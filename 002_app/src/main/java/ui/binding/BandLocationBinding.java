/*
 * Gives typed access to the views of the dialog_band_location layout: a root LinearLayout, a
 * handle image and three ExtendedRadioButton options. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id and either returns a filled binding or
 * throws, naming the first id it could not find. Callers create the binding once, read the final
 * fields, and show getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;
import cz.lorrolin.netmonster.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BandLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both, so changes made
   * through either field affect one view.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ExtendedRadioButton name;

  @NonNull
  public final ExtendedRadioButton number;

  @NonNull
  public final ExtendedRadioButton off;

  public BandLocationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull ImageView handle, @NonNull ExtendedRadioButton name,
      @NonNull ExtendedRadioButton number, @NonNull ExtendedRadioButton off) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.handle = handle;
    this.name = name;
    this.number = number;
    this.off = off;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BandLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BandLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while inflate
    // still returns the inflated view rather than the parent; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.dialog_band_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BandLocationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // The lookups run in field order; the first null skips the rest, so only that id reaches the
    // message.
    missingId: {
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.name;
      ExtendedRadioButton name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      ExtendedRadioButton number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.off;
      ExtendedRadioButton off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      return new BandLocationBinding((LinearLayout) rootView, bottomSheet, handle, name, number,
          off);
    }
    // getResourceName turns the int id into its package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
