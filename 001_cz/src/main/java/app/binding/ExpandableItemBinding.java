/*
 * Binds a MaterialConstraintLayout root to typed references for five required child views. Both
 * inflate overloads end in bind. bind searches beneath the root in declaration order and either
 * builds the immutable binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;

public final class ExpandableItemBinding implements ViewBinding {
  @NonNull
  private final MaterialConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView expand;

  /**
   * Typed as AppCompatImageView, while expand is a plain ImageView. The generic lookup is cast to
   * the declared type, so a view of the wrong class under this id fails at runtime rather than
   * returning null.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  private ExpandableItemBinding(@NonNull MaterialConstraintLayout rootView,
      @NonNull View background, @NonNull TextView description, @NonNull ImageView expand,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.expand = expand;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated row and not the parent. A given parent
    // still shapes the layout params, and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      // Example: if only icon is absent, background, description and expand are found first, id is
      // left at R.id.icon, and the thrown message ends in id/icon.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a MaterialConstraintLayout throws
      // ClassCastException, and only after all five children were found.
      return new ExpandableItemBinding((MaterialConstraintLayout) rootView, background,
          description, expand, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
