/*
 * Binds a checkbox row whose layout is inflated directly into a caller-supplied parent, and
 * exposes the checkbox and its two text views as typed fields. inflate adds the layout's views to
 * the parent and then runs bind on that same parent, so the parent itself becomes the binding's
 * root. bind finds each child by id and stops with a NullPointerException that names the first id
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.lorrolin.netmonster.R;

public final class CheckboxItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final CheckBox checkbox;

  @androidx.annotation.NonNull
  public final TextView description;

  @androidx.annotation.NonNull
  public final TextView title;

  private CheckboxItemBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull CheckBox checkbox, @androidx.annotation.NonNull TextView description,
      @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CheckboxItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id always holds
    // the id being looked up, so the message names exactly that one: a layout that lacks only
    // description reports description, even though checkbox was found.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new CheckboxItemBinding(rootView, checkbox, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static CheckboxItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so the root handed to bind is parent,
    // and the lookups search all of its children, not only the views just added.
    inflater.inflate(R.layout.checkbox_item, parent);
    return bind(parent);
  }
}
