/*
 * Binds BaseStorageFragment's optional views. The permission layout is looked up without being
 * required, and the grant button, when present, forwards debounced clicks to onPermRequest. unbind
 * clears the field and the listener and may run only once, because a second call finds target null
 * and throws IllegalStateException.
 */
package cz.lorrolin.netmonster.fragment.database;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class BaseStorageFragment_ViewBinding implements Unbinder {
  private BaseStorageFragment target;

  private View grantPermissionView;

  @UiThread
  public BaseStorageFragment_ViewBinding(final BaseStorageFragment target, View source) {
    this.target = target;

    target.mPermissionLayout = Utils.findOptionalViewAsType(source, R.id.permission_layout, "field 'mPermissionLayout'", LinearLayout.class);
    View view;
    // A plain lookup, since the button is optional. A null result leaves grantPermissionView null,
    // which unbind checks before removing the listener.
    view = source.findViewById(R.id.grant_permission);
    if (view != null) {
      grantPermissionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onPermRequest();
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseStorageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPermissionLayout = null;

    if (grantPermissionView != null) {
      grantPermissionView.setOnClickListener(null);
      grantPermissionView = null;
    }
  }
}
