/*
 * Wraps a layout whose root is itself a FragmentContainerView, so the binding needs no child
 * lookups. bind casts the given view and stores it twice, as both rootView and container, which
 * makes the two fields the same object.
 */
package app.binding;

import cz.lorrolin.netmonster.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FragmentContainerView rootView;

  @androidx.annotation.NonNull
  public final FragmentContainerView container;

  private FragmentContainerBinding(@androidx.annotation.NonNull FragmentContainerView rootView,
      @androidx.annotation.NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @androidx.annotation.NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentContainerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentContainerBinding bind(@androidx.annotation.NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView instead of failing at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type throws ClassCastException here.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FragmentContainerBinding((FragmentContainerView) rootView, container);
  }
}
