/*
 * Binds the fragment_database layout, whose root is a CoordinatorLayout, to typed fields for its
 * four action items, app bar, collapsing toolbar, scroll view and toolbar. inflate creates the
 * layout and passes it to bind, which finds each child by id in a fixed order and builds the
 * instance only after every lookup succeeds. If one is absent, bind throws a NullPointerException
 * carrying that view's resource name, and views later in the order are not checked. The root
 * doubles as the coordinator field.
 */
package ui.binding;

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
import cz.lorrolin.netmonster.R;

public final class DatabaseFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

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

  /**
   * Same object as rootView; bind fills it with the cast root instead of a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  public DatabaseFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MultilineItem actionDownload, @NonNull MultilineItem actionErase,
      @NonNull MultilineItem actionExport, @NonNull MultilineItem actionImport,
      @NonNull StatusBarAppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull NestedScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because with true the inflater would
    // return parent instead of the layout root, and bind needs the root. Passing parent still lets
    // the layout params match it.
    View root = inflater.inflate(R.layout.fragment_database, parent, false);
    if (attachToParent) {
      // Attaching happens only here, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break jumps past the return to the error path, where id holds whichever id was set most
    // recently. For example, if the four actions and app_bar are found but collapsing_toolbar is
    // not, id is R.id.collapsing_toolbar when the exception is built.
    missingId: {
      id = R.id.action_download;
      MultilineItem actionDownload = ViewBindings.findChildViewById(rootView, R.id.action_download);
      if (actionDownload == null) {
        break missingId;
      }

      id = R.id.action_erase;
      MultilineItem actionErase = ViewBindings.findChildViewById(rootView, R.id.action_erase);
      if (actionErase == null) {
        break missingId;
      }

      id = R.id.action_export;
      MultilineItem actionExport = ViewBindings.findChildViewById(rootView, R.id.action_export);
      if (actionExport == null) {
        break missingId;
      }

      id = R.id.action_import;
      MultilineItem actionImport = ViewBindings.findChildViewById(rootView, R.id.action_import);
      if (actionImport == null) {
        break missingId;
      }

      id = R.id.app_bar;
      StatusBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root of another type fails here with ClassCastException,
      // not with the missing-view exception.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new DatabaseFragmentBinding((CoordinatorLayout) rootView, actionDownload, actionErase,
          actionExport, actionImport, appBar, collapsingToolbar, coordinator, scrollView, toolbar);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
