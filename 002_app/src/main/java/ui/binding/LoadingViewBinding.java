/*
 * Binds the ui_loading_view layout, whose only required child is a SpinKitView with id wave.
 * Unlike the other bindings, inflate adds the layout's views directly into parent and then binds
 * parent itself, so root is the caller's container rather than a newly created view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import cz.lorrolin.netmonster.R;

/**
 * This class contains a view with loading animation used as layout of UI loading component
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final SpinKitView waveView;

  public LoadingViewBinding(@NonNull View rootView, @NonNull SpinKitView waveView) {
    this.root = rootView;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, because parent is
    // non-null.
    inflater.inflate(R.layout.ui_loading_view, parent);
    // Binds parent rather than a separate inflated view, so wave is searched for among parent's
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the missing view in id.
    int id;
    missingId: {
      id = R.id.wave;
      SpinKitView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new LoadingViewBinding(rootView, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
