/*
 * Binds LocationPermissionActivity's grant-permission button: the constructor assigns
 * mGrantPermission for R.id.grant_permission and routes each click, together with the clicked
 * view, to onPermissionRequest. unbind clears the field and the click listener and throws when
 * called a second time.
 */
package cz.lorrolin.netmonster.activity;

import a.a.a.a_2;
import a.a.a.b_2;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class LocationPermissionActivity_ViewBinding implements Unbinder {
  private LocationPermissionActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view2131296406;

  @b_2
  public LocationPermissionActivity_ViewBinding(LocationPermissionActivity target) {
    // Looks up the button starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @b_2
  public LocationPermissionActivity_ViewBinding(final LocationPermissionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.a(source, R.id.grant_permission, "field 'mGrantPermission' and method 'onPermissionRequest'");
    target.mGrantPermission = Utils.a(view, R.id.grant_permission, "field 'mGrantPermission'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view as its argument.
        target.onPermissionRequest(p0);
      }
    });
  }

  @Override
  @a_2
  public void unbind() {
    LocationPermissionActivity target = this.target;
    // Null after a first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGrantPermission = null;

    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
