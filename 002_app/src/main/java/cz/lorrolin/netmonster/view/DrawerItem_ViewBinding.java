/*
 * Assigns DrawerItem's icon and title fields from views found by id and clears them again on
 * unbind. Each binding can be unbound once.
 */
package cz.lorrolin.netmonster.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class DrawerItem_ViewBinding implements Unbinder {
  private DrawerItem target;

  @UiThread
  public DrawerItem_ViewBinding(DrawerItem target) {
    // The one-argument form searches the target view itself for both ids.
    this(target, target);
  }

  @UiThread
  public DrawerItem_ViewBinding(DrawerItem target, View source) {
    this.target = target;

    // Fails when the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.drawer_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.drawer_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawerItem target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
  }
}
