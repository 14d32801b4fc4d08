/*
 * Gives typed access to the preference_list_fragment layout: a CoordinatorLayout root with a
 * collapsing app bar and toolbar, plus a FrameLayout that holds the list. inflate builds the tree
 * and calls bind. bind finds the app bar, collapsing toolbar, list container and toolbar by id in
 * that order, and treats the root as the coordinator. It returns the binding only when all four
 * children exist; otherwise it throws naming the first one it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;
import cz.lorrolin.netmonster.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferenceListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final StatusBarAppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the root itself, so coordinator and rootView refer to the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  public PreferenceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StatusBarAppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout listContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.listContainer = listContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached from parent and attached afterwards only if asked, so bind
    // always receives the CoordinatorLayout root and not the parent.
    View root = inflater.inflate(R.layout.preference_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The app bar type is StatusBarAppBarLayout, so the layout must declare that class for
      // app_bar; a different class at that id fails the generic assignment with
      // ClassCastException.
      id = R.id.app_bar;
      StatusBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById does not match the root; this runs before
      // list_container is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // Uses the platform id from android.R rather than the app's R, so the layout must give the
      // FrameLayout the android namespace id.
      id = android.R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PreferenceListBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
          coordinator, listContainer, toolbar);
    }
    // If the platform list_container id is the missing one, the message shows its android package
    // name rather than the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
