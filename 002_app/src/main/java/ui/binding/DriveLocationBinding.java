/*
 * Binds the ui_drive_item_location layout, whose root is a single TextView. inflate and
 * inflateAttached inflate it, and bind wraps the root without any child lookups.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.lorrolin.netmonster.R;

public final class DriveLocationBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  /**
   * When built by bind, this refers to the same TextView as rootText.
   */
  @NonNull
  public final TextView location;

  public DriveLocationBinding(@NonNull TextView rootView, @NonNull TextView location) {
    this.rootText = rootView;
    this.location = location;
  }

  @NonNull
  public TextView getRootText() {
    return rootText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootText;
  }

  @NonNull
  public static DriveLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static DriveLocationBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the parent is done separately, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.ui_drive_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriveLocationBinding bind(@NonNull View rootView) {
    // The explicit null check gives an exception naming rootView before the cast runs. A root that
    // is not a TextView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the location text
    TextView location = (TextView) rootView;
    return new DriveLocationBinding(location, location);
  }
}
