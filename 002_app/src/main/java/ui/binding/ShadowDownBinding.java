/*
 * Wraps the shadow_down layout, whose root is a single View with no bound children. bind only
 * checks that view for null and stores it. inflate creates the view detached, adds it to a parent
 * on request, and passes it to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.lorrolin.netmonster.R;

public final class ShadowDownBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ShadowDownBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShadowDownBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; the exception message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShadowDownBinding(rootView);
  }

  @NonNull
  public static ShadowDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShadowDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.shadow_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
