/*
 * Binds a price row that is inflated directly into a caller's parent, with title, description and
 * price text views as typed fields. inflate attaches the layout's views to the parent and binds
 * the parent, so the binding's root is the parent view. bind finds the three views by id in order
 * and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class PriceItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final TextView description;

  @androidx.annotation.NonNull
  public final TextView price;

  @androidx.annotation.NonNull
  public final TextView title;

  private PriceItemBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull TextView description, @androidx.annotation.NonNull TextView price,
      @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.price = price;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PriceItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // break skips to the error path with id still holding the failed lookup. For example, if price
    // is absent, description was already found and the message names price.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new PriceItemBinding(rootView, description, price, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static PriceItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching through the two-argument inflate is why bind receives parent rather than the
    // inflated view.
    inflater.inflate(R.layout.price_item, parent);
    return bind(parent);
  }
}
