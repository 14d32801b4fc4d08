/*
 * Binds the holder_monitor_loading layout: a MaterialConstraintLayout root that must contain a
 * LoadingView with id loading. inflate creates the root unattached, adds it to parent only when
 * asked, and passes it to bind. bind either returns both views or throws NullPointerException
 * naming the loading id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.LoadingView;

public final class MonitorLoadingBinding implements ViewBinding {
  @NonNull
  public final MaterialConstraintLayout root;

  @NonNull
  public final LoadingView loadingView;

  public MonitorLoadingBinding(@NonNull MaterialConstraintLayout rootView,
      @NonNull LoadingView loadingView) {
    this.root = rootView;
    this.loadingView = loadingView;
  }

  @NonNull
  public MaterialConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MonitorLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the layout params and leaves the
    // adding to the next step.
    View root = inflater.inflate(R.layout.holder_monitor_loading, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorLoadingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view in id.
    int id;
    missingId: {
      id = R.id.loading;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a MaterialConstraintLayout.
      return new MonitorLoadingBinding((MaterialConstraintLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
