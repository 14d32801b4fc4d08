/*
 * Holds typed references to the views of a backup screen layout. inflate creates the layout and
 * hands its root to bind. bind finds each required child by ID and either builds the binding or
 * throws, naming the first absent view. The root is a CoordinatorLayout that also serves as the
 * coordinator field, beside four MultilineItem action rows, the app bar, the collapsing toolbar,
 * the scroll view and the toolbar. The fields are final, so a binding keeps the views it was built
 * with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import cz.lorrolin.kotlin.presentation.view.MultilineItem;
import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;

public final class BackupBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the same object is also exposed as coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MultilineItem actionDownload;

  @NonNull
  public final MultilineItem actionErase;

  @NonNull
  public final MultilineItem actionExport;

  @NonNull
  public final MultilineItem actionImport;

  @NonNull
  public final StatusBarAppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every required view
   * exists.
   */
  private BackupBinding(@NonNull CoordinatorLayout rootView, @NonNull MultilineItem actionDownload,
      @NonNull MultilineItem actionErase, @NonNull MultilineItem actionExport,
      @NonNull MultilineItem actionImport, @NonNull StatusBarAppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionDownload = actionDownload;
    this.actionErase = actionErase;
    this.actionExport = actionExport;
    this.actionImport = actionImport;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into
   * LayoutParams; use the three-argument form when a parent is known.
   */
  @NonNull
  public static BackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for that parent while
    // still returning the inflated root rather than the parent. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(2131558480, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the missing view. The
    // lookups run in a fixed order, so only the first absent view is reported.
    int id;
    missingId: {
      id = 2131361882;
      MultilineItem actionDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionDownload == null) {
        break missingId;
      }

      id = 2131361884;
      MultilineItem actionErase = ViewBindings.findChildViewById(rootView, id);
      if (actionErase == null) {
        break missingId;
      }

      id = 2131361885;
      MultilineItem actionExport = ViewBindings.findChildViewById(rootView, id);
      if (actionExport == null) {
        break missingId;
      }

      id = 2131361890;
      MultilineItem actionImport = ViewBindings.findChildViewById(rootView, id);
      if (actionImport == null) {
        break missingId;
      }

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

      // findChildViewById searches only below rootView, so the root itself is taken by cast; a
      // root of any other class throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131362481;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362656;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new BackupBinding((CoordinatorLayout) rootView, actionDownload, actionErase,
          actionExport, actionImport, appBar, collapsingToolbar, coordinator, scrollView, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name,
    // so the message shows a name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
