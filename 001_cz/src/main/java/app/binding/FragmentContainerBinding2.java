/*
 * Binds a layout whose only view is a FragmentContainerView, which is returned both by getRoot()
 * and as container. inflate builds the view from the layout resource and delegates to bind, which
 * does no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding2 implements ViewBinding {

  @androidx.annotation.NonNull
  private final FragmentContainerView rootView;

  @androidx.annotation.NonNull
  public final FragmentContainerView container;

  private FragmentContainerBinding2(
      @androidx.annotation.NonNull FragmentContainerView rootView,
      @androidx.annotation.NonNull FragmentContainerView container
  ) {
    this.rootView = rootView;
    this.container = container;
  }

  @androidx.annotation.NonNull
  public static FragmentContainerBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming the parameter. Without this
    // check the cast below would accept null and a binding holding null would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FragmentContainerView throws ClassCastException at this cast.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FragmentContainerBinding2((FragmentContainerView) rootView, container);
  }

  @androidx.annotation.NonNull
  public static FragmentContainerBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so the view is neither attached nor given layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentContainerBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558435, parent, false);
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
