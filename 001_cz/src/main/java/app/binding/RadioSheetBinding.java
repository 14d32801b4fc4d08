/*
 * Binds a layout whose root LinearLayout also fills the bottomSheet field and holds a handle image
 * and three ExtendedRadioButton children named name, number and off. inflate builds the layout and
 * calls bind. bind requires all four children and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;

import cz.lorrolin.netmonster.R;

public final class RadioSheetBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout bottomSheet;

  @androidx.annotation.NonNull
  public final ImageView handle;

  @androidx.annotation.NonNull
  public final ExtendedRadioButton name;

  @androidx.annotation.NonNull
  public final ExtendedRadioButton number;

  @androidx.annotation.NonNull
  public final ExtendedRadioButton off;

  private RadioSheetBinding(
      @androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout bottomSheet,
      @androidx.annotation.NonNull ImageView handle,
      @androidx.annotation.NonNull ExtendedRadioButton name,
      @androidx.annotation.NonNull ExtendedRadioButton number,
      @androidx.annotation.NonNull ExtendedRadioButton off
  ) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.handle = handle;
    this.name = name;
    this.number = number;
    this.off = off;
  }

  @androidx.annotation.NonNull
  public static RadioSheetBinding bind(@androidx.annotation.NonNull View rootView) {
    // bottomSheet is the root itself rather than a searched child, because findChildViewById only
    // looks below the root. A root of another type fails this cast before any lookup runs.
    LinearLayout bottomSheet = (LinearLayout) rootView;
    // Records the id being looked up so the failure path can name the missing view.
    int id;
    missingId:
    {
      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle != null) {
        id = R.id.name;
        ExtendedRadioButton name = ViewBindings.findChildViewById(rootView, id);
        if (name != null) {
          id = R.id.number;
          ExtendedRadioButton number = ViewBindings.findChildViewById(rootView, id);
          if (number != null) {
            id = R.id.off;
            ExtendedRadioButton off = ViewBindings.findChildViewById(rootView, id);
            if (off != null) {
              return new RadioSheetBinding(bottomSheet, bottomSheet, handle, name, number, off);
            }
          }
        }
      }
    }
    // Example: if handle and name are found but number is not, id is R.id.number here and the off
    // lookup never runs, so only number appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static RadioSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RadioSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the inflated root because attachToRoot is false. It is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131558461, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
