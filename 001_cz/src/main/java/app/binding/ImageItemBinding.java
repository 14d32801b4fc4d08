/*
 * Binds an image row that is inflated straight into a caller's parent, and exposes its image,
 * divider and two text views as typed fields. inflate adds the layout's views to the parent and
 * binds the parent itself, so getRoot returns that parent rather than a view from the layout. bind
 * finds each child by id and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class ImageItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final TextView description;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final TextView title;

  private ImageItemBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull TextView description, @androidx.annotation.NonNull View divider,
      @androidx.annotation.NonNull ImageView image, @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.image = image;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ImageItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Lookups run description, divider, image, title. Because id keeps the current one, a parent
    // that lacks both divider and image reports divider.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ImageItemBinding(rootView, description, divider, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ImageItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // The null check runs before inflation, so a null parent fails with a message naming it and
    // nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.image_item, parent);
    // Binding the parent means the lookups search all of its children, including views that were
    // there before this inflate.
    return bind(parent);
  }
}
