/*
 * Binds the fragment_share layout: a CoordinatorLayout root with an app bar, collapsing toolbar,
 * toolbar, RecyclerView, a FrameLayout named loadingView, and an extended floating send button.
 * inflate creates the root unattached, optionally adds it to a parent, and always finishes in
 * bind. bind resolves six ids in order and throws NullPointerException naming the first one it
 * cannot find. coordinator is not looked up but set to the root view, so it always equals root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;
import cz.lorrolin.netmonster.R;

public final class ShareBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final StatusBarAppBarLayout appBar;

  @NonNull
  public final ExtendedFloatingActionButton buttonSend;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same object as root; bind takes it from the root view rather than from an id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as FrameLayout, so the view with id loading_view must be a FrameLayout or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  public ShareBinding(@NonNull CoordinatorLayout rootView, @NonNull StatusBarAppBarLayout appBar,
      @NonNull ExtendedFloatingActionButton buttonSend,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout loadingView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.root = rootView;
    this.appBar = appBar;
    this.buttonSend = buttonSend;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root view rather than parent;
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.app_bar;
      StatusBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_send;
      ExtendedFloatingActionButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // This step cannot fail as a lookup. Only a root that is not a CoordinatorLayout makes this
      // cast throw ClassCastException, and in that case loading_view is never checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // At this point all six lookups have succeeded, so every field is non-null.
      return new ShareBinding((CoordinatorLayout) rootView, appBar, buttonSend, collapsingToolbar,
          coordinator, loadingView, recyclerView, toolbar);
    }
    // Reports the first missing id in lookup order, e.g. "cz.lorrolin.netmonster:id/button_send"
    // when only the send button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
