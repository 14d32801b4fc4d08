/*
 * Binds the ui_drive_item layout, whose ConstraintLayout root contains a center guideline and name
 * and value texts. inflate and inflateAttached inflate the layout and pass the root to bind. bind
 * resolves each child by ID and either builds the binding or throws for the first ID it cannot
 * find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class DriveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView nameText;

  /**
   * Same object as rootLayout, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView valueText;

  public DriveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline center, @NonNull TextView name,
      @NonNull ConstraintLayout root, @NonNull TextView value) {
    this.rootLayout = rootView;
    this.centerGuideline = center;
    this.nameText = name;
    this.container = root;
    this.valueText = value;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DriveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static DriveItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_drive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the ID that was not found.
    // getResourceName then turns that ID into the resource name used in the message.
    missingId: {
      id = R.id.center;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The container is taken from the root itself rather than looked up, so it cannot be
      // missing. The cast throws ClassCastException if the root is not a ConstraintLayout, and
      // this happens after center and name have already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new DriveItemBinding((ConstraintLayout) rootView, centerGuideline, nameText,
          container, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
