/*
 * Holds typed references to the six views of an expandable option row whose root is a
 * MaterialConstraintLayout. inflate creates the hierarchy and passes its root to bind. bind looks
 * up each child by id and either returns a binding with every field set or throws, so no field is
 * left null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;

import cz.lorrolin.netmonster.R;

public final class ExpandableOptionBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final MaterialConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final View background;

  @androidx.annotation.NonNull
  public final TextView description;

  @androidx.annotation.NonNull
  public final ImageView expand;

  @androidx.annotation.NonNull
  public final AppCompatImageView icon;

  @androidx.annotation.NonNull
  public final LinearLayout options;

  @androidx.annotation.NonNull
  public final TextView title;

  private ExpandableOptionBinding(
      @androidx.annotation.NonNull MaterialConstraintLayout rootView,
      @androidx.annotation.NonNull View background,
      @androidx.annotation.NonNull TextView description,
      @androidx.annotation.NonNull ImageView expand,
      @androidx.annotation.NonNull AppCompatImageView icon,
      @androidx.annotation.NonNull LinearLayout options,
      @androidx.annotation.NonNull TextView title
  ) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.expand = expand;
    this.icon = icon;
    this.options = options;
    this.title = title;
  }

  @androidx.annotation.NonNull
  public static ExpandableOptionBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the id currently being looked up, so when the nested checks fall through it names
    // the first view that was not found.
    int id;
    // The block is left only by falling off its end, which happens when a lookup returns null; the
    // success path returns from inside it.
    missingId:
    {
      id = R.id.background;
      // Lookups go in a fixed order and the chain stops at the first missing view, so only that
      // one is reported even if later ones are also absent.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background != null) {
        id = R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
          id = R.id.expand;
          ImageView expand = ViewBindings.findChildViewById(rootView, id);
          if (expand != null) {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
              id = R.id.options;
              LinearLayout options = ViewBindings.findChildViewById(rootView, id);
              if (options != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                  // The root is cast only after every child is found; a root of another type then
                  // throws ClassCastException.
                  return new ExpandableOptionBinding((MaterialConstraintLayout) rootView, background, description, expand, icon, options, title);
                }
              }
            }
          }
        }
      }
    }
    // Example: if background is found but description is not, id is R.id.description and
    // getResourceName yields a name of the form package:id/description for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ExpandableOptionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ExpandableOptionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public MaterialConstraintLayout getRoot() {
    return rootView;
  }
}
