/*
 * Binds a radio item made of a hint text, an icon, a radio button and a title. inflate requires a
 * parent, inflates the layout straight into it and then binds the parent, so getRoot() returns
 * that parent rather than a view created by this layout. bind accepts any View as root and checks
 * that all four children can be found beneath it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import cz.lorrolin.netmonster.R;

public final class HintRadioItemBinding implements ViewBinding {

  /**
   * The field is typed as a plain View because the root is whatever view was passed to bind, such
   * as the caller's parent.
   */
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final TextView hint;

  @androidx.annotation.NonNull
  public final ImageView icon;

  @androidx.annotation.NonNull
  public final MaterialRadioButton radio;

  @androidx.annotation.NonNull
  public final TextView title;

  private HintRadioItemBinding(
      @androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull TextView hint,
      @androidx.annotation.NonNull ImageView icon,
      @androidx.annotation.NonNull MaterialRadioButton radio,
      @androidx.annotation.NonNull TextView title
  ) {
    this.rootView = rootView;
    this.hint = hint;
    this.icon = icon;
    this.radio = radio;
    this.title = title;
  }

  @androidx.annotation.NonNull
  public static HintRadioItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id under test so the failure message names the first child that is absent.
    int id;
    missingId:
    {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint != null) {
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
          id = R.id.radio;
          MaterialRadioButton radio = ViewBindings.findChildViewById(rootView, id);
          if (radio != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
              // No cast is needed because the root field is a plain View.
              return new HintRadioItemBinding(rootView, hint, icon, radio, title);
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static HintRadioItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflated views are added to parent at once.
    // The return value is ignored, and the lookups run against parent.
    inflater.inflate(2131558511, parent);
    return bind(parent);
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
