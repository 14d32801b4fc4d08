/*
 * Binds a LinearLayout-rooted layout with an ExtendedRadioButton for choosing a local file and a
 * MaterialButton for picking one. bind checks both children and returns a binding whose
 * filesLayout is the root view itself. inflate creates the layout, optionally attaches it to a
 * parent, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;

public final class FileSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since the layout's root is this LinearLayout.
   */
  @NonNull
  public final LinearLayout filesLayout;

  @NonNull
  public final ExtendedRadioButton localFile;

  @NonNull
  public final MaterialButton pickFile;

  private FileSourceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filesLayout,
      @NonNull ExtendedRadioButton localFile, @NonNull MaterialButton pickFile) {
    this.rootView = rootView;
    this.filesLayout = filesLayout;
    this.localFile = localFile;
    this.pickFile = pickFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSourceBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-view check.
      LinearLayout filesLayout = (LinearLayout) rootView;

      // Children are checked in order, localFile then pickFile. If both are absent, only
      // localFile's id is reported.
      id = 2131362255;
      ExtendedRadioButton localFile = ViewBindings.findChildViewById(rootView, id);
      if (localFile == null) {
        break missingId;
      }

      id = 2131362415;
      MaterialButton pickFile = ViewBindings.findChildViewById(rootView, id);
      if (pickFile == null) {
        break missingId;
      }

      return new FileSourceBinding((LinearLayout) rootView, filesLayout, localFile, pickFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FileSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so bind gets the layout's root rather than the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558486, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
