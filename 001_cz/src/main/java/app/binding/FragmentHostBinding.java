/*
 * Wraps a single FragmentContainerView layout so the view can be reached as container or through
 * getRoot(), both of which are the same object. bind only checks the given root for null and casts
 * it. inflate first creates the view from the layout resource, optionally adds it to a parent, and
 * then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final FragmentContainerView rootView;

  @androidx.annotation.NonNull
  public final FragmentContainerView container;

  private FragmentHostBinding(
      @androidx.annotation.NonNull FragmentContainerView rootView,
      @androidx.annotation.NonNull FragmentContainerView container
  ) {
    this.rootView = rootView;
    this.container = container;
  }

  @androidx.annotation.NonNull
  public static FragmentHostBinding bind(@androidx.annotation.NonNull View rootView) {
    // Null is rejected explicitly because the NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FragmentHostBinding((FragmentContainerView) rootView, container);
  }

  @androidx.annotation.NonNull
  public static FragmentHostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentHostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new view itself rather than parent, which
    // is what bind needs. Attaching is done separately below.
    View root = inflater.inflate(2131558437, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
