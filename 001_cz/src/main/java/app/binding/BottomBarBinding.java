/*
 * Binds a view tree whose root is a CoordinatorLayout to typed references for that root and its
 * required child views. Both inflate overloads end in bind. bind looks each child up beneath the
 * root in a fixed order. It then either builds the binding or throws a NullPointerException naming
 * the first absent view. The private constructor sets every field once, so a binding exists only
 * when every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.TintedBottomAppBar;

public final class BottomBarBinding implements ViewBinding {
  /**
   * Holds the same object as coordinator, because bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View blackModeDivider;

  @NonNull
  public final TintedBottomAppBar bottomAppBar;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CoordinatorLayout innerCoordinator;

  @NonNull
  public final ProgressBar progress;

  private BottomBarBinding(@NonNull CoordinatorLayout rootView, @NonNull View blackModeDivider,
      @NonNull TintedBottomAppBar bottomAppBar, @NonNull FragmentContainerView container,
      @NonNull CoordinatorLayout coordinator, @NonNull CoordinatorLayout innerCoordinator,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.blackModeDivider = blackModeDivider;
    this.bottomAppBar = bottomAppBar;
    this.container = container;
    this.coordinator = coordinator;
    this.innerCoordinator = innerCoordinator;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the new tree, which bind needs, rather than
    // the parent. A non-null parent still lets the inflater build matching layout params.
    View root = inflater.inflate(2131558433, parent, false);
    // Passing true with a null parent reaches addView on null, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.black_mode_divider;
      View blackModeDivider = ViewBindings.findChildViewById(rootView, id);
      if (blackModeDivider == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      TintedBottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, because the child search only looks
      // beneath rootView. A root of another type throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.inner_coordinator;
      CoordinatorLayout innerCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (innerCoordinator == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new BottomBarBinding((CoordinatorLayout) rootView, blackModeDivider, bottomAppBar,
          container, coordinator, innerCoordinator, progress);
    }
    // getResourceName gives the full package:type/entry form, so a missing progress bar yields a
    // message ending in id/progress. An id that resources do not know would throw
    // Resources.NotFoundException from this call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
