/*
 * Binds a layout made of one FragmentContainerView, which serves as both the root and the
 * container field. inflate creates the view and hands it to bind, and bind also accepts a view
 * inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ContainerFragmentBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final FragmentContainerView rootView;

  @androidx.annotation.NonNull
  public final FragmentContainerView container;

  private ContainerFragmentBinding(
      @androidx.annotation.NonNull FragmentContainerView rootView,
      @androidx.annotation.NonNull FragmentContainerView container
  ) {
    this.rootView = rootView;
    this.container = container;
  }

  @androidx.annotation.NonNull
  public static ContainerFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // The check is explicit because the NonNull annotation does not stop a null at run time. The
    // exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself, so this cast throws ClassCastException if the view is of
    // any other type.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new ContainerFragmentBinding((FragmentContainerView) rootView, container);
  }

  @androidx.annotation.NonNull
  public static ContainerFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ContainerFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558436, parent, false);
    // The view is attached only when asked, and parent must then be non-null.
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
