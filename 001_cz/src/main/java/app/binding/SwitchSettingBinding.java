/*
 * Binds a switch setting row that is inflated directly into a caller's parent, and exposes the
 * SwitchCompat toggle and two text views as typed fields. inflate adds the layout's views to the
 * parent and binds the parent, which makes it the binding's root. bind finds the children by id in
 * a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class SwitchSettingBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final View rootView;

  @androidx.annotation.NonNull
  public final TextView description;

  @androidx.annotation.NonNull
  public final SwitchCompat switchToggle;

  @androidx.annotation.NonNull
  public final TextView title;

  private SwitchSettingBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull TextView description, @androidx.annotation.NonNull SwitchCompat switchToggle,
      @androidx.annotation.NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.switchToggle = switchToggle;
    this.title = title;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SwitchSettingBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The order is description, switch_toggle, title. Since id is updated before each lookup, a
    // row missing both the toggle and the title reports switch_toggle.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.switch_toggle;
      SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, R.id.switch_toggle);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      return new SwitchSettingBinding(rootView, description, switchToggle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static SwitchSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.switch_setting, parent);
    // Because parent is the root, the lookups cover every child of parent, not only the views just
    // added.
    return bind(parent);
  }
}
