/*
 * Binds the holder_share_item layout, rooted in a ConstraintLayout, to fields for a checkbox, a
 * location text and start and end texts, plus foreground, which is the root itself. inflate builds
 * the tree and hands it to bind, which looks up the four children in order and constructs the
 * binding only when each is present. A missing child makes bind throw a NullPointerException
 * naming it, and the root must be a ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import cz.lorrolin.netmonster.R;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checked;

  /**
   * Refers to the same object as rootView, since bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textStart;

  public ShareItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox checked,
      @NonNull ConstraintLayout foreground, @NonNull TextView location, @NonNull TextView textEnd,
      @NonNull TextView textStart) {
    this.rootView = rootView;
    this.checked = checked;
    this.foreground = foreground;
    this.location = location;
    this.textEnd = textEnd;
    this.textStart = textStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent, while passing parent still
    // gives it fitting layout params; attaching follows if requested.
    View root = inflater.inflate(R.layout.holder_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each id assignment precedes its lookup, so a break leaves id on the missing view. For
    // example, if checked and location exist but text_end does not, the exception names text_end
    // and text_start is never searched.
    missingId: {
      id = R.id.checked;
      MaterialCheckBox checked = ViewBindings.findChildViewById(rootView, R.id.checked);
      if (checked == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so a root of another type fails here with
      // ClassCastException before location is looked up.
      ConstraintLayout foreground = (ConstraintLayout) rootView;

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.text_end;
      TextView textEnd = ViewBindings.findChildViewById(rootView, R.id.text_end);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.text_start;
      TextView textStart = ViewBindings.findChildViewById(rootView, R.id.text_start);
      if (textStart == null) {
        break missingId;
      }

      return new ShareItemBinding((ConstraintLayout) rootView, checked, foreground, location,
          textEnd, textStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
