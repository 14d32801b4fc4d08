/*
 * Binds one rule list item whose root is a ConstraintLayout. bind looks up a checkbox and three
 * TextViews by ID and reuses the root as foreground. If a child is missing, it throws and names
 * the first one.
 */
package app.binding;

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

public final class RuleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textStart;

  /**
   * The checkbox arrives under the parameter name checked and is stored in checkBox.
   */
  private RuleItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCheckBox checked,
      @NonNull ConstraintLayout foreground, @NonNull TextView location, @NonNull TextView textEnd,
      @NonNull TextView textStart) {
    this.rootView = rootView;
    this.checkBox = checked;
    this.foreground = foreground;
    this.location = location;
    this.textEnd = textEnd;
    this.textStart = textStart;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so that the item root is returned and bind receives it. The parent, when
    // given, only supplies LayoutParams unless attachToParent adds the root below.
    View root = inflater.inflate(2131558532, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361998;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants, so foreground is the root cast and needs no
      // null check.
      ConstraintLayout foreground = (ConstraintLayout) rootView;

      id = 2131362257;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = 2131362625;
      TextView textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = 2131362636;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      return new RuleItemBinding((ConstraintLayout) rootView, checkBox, foreground, location,
          textEnd, textStart);
    }
    // Runs only after a break. id is then the first absent view, checked in the order checkBox,
    // location, textEnd, textStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
