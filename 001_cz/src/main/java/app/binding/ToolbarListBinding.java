/*
 * Binds a CoordinatorLayout-rooted screen with a StatusBarAppBarLayout, a CollapsingToolbarLayout,
 * a MaterialToolbar and a FrameLayout list container. bind looks up the app bar, collapsing
 * toolbar, list container and toolbar in that order, and uses the root view itself as coordinator.
 * The list container is looked up by the platform id android.R.id.list_container, so the layout
 * must give that FrameLayout this framework id. inflate builds the layout, optionally attaches it,
 * and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;

import cz.lorrolin.netmonster.R;

public final class ToolbarListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StatusBarAppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarListBinding(@NonNull CoordinatorLayout rootView, @NonNull StatusBarAppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout listContainer, @NonNull MaterialToolbar toolbar) {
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
  public static ToolbarListBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported by name.
    int id;
    missingId: {
      id = 2131361933;
      StatusBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362010;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type fails with ClassCastException
      // after the app bar and collapsing toolbar are found but before the list container is
      // checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // This is a framework id rather than an app one. If the container is missing,
      // getResourceName below still resolves it, reporting it under the android package.
      id = android.R.id.list_container;
      FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131362656;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarListBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar, coordinator, listContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the returned view is the layout's root, which bind needs; a given parent
    // still supplies layout params.
    View root = inflater.inflate(2131558607, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
