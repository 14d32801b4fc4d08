/*
 * Binds the database download rules screen. Its CoordinatorLayout root holds a floating add
 * button, a collapsing app bar and toolbar, a SwipeRefreshLayout, a RecyclerView, and empty-state
 * text with an arrow image. inflate creates the layout from
 * R.layout.fragment_database_download_rules and passes its root to bind. bind resolves each child
 * through its R.id constant in a fixed order, then builds the binding or throws, naming the first
 * missing view. Every field is final and non-null once construction succeeds.
 */
package ui.binding;

import cz.lorrolin.netmonster.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;

public final class FragmentDatabaseDownloadRulesBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as a CoordinatorLayout; the public coordinator field
   * holds the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton actionAddRule;

  @NonNull
  public final StatusBarAppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * emptyText and emptyTextArrow are both required, so a layout that lacks either fails in bind
   * even if only the list is used.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView emptyTextArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentDatabaseDownloadRulesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton actionAddRule, @NonNull StatusBarAppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView emptyText, @NonNull ImageView emptyTextArrow,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionAddRule = actionAddRule;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.emptyText = emptyText;
    this.emptyTextArrow = emptyTextArrow;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatabaseDownloadRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the layout_ attributes on the root are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatabaseDownloadRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches, so it returns the inflated root instead of the
    // parent. Attaching happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_database_download_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatabaseDownloadRulesBinding bind(@NonNull View rootView) {
    // The labelled block lets any failed lookup break to one shared error path, with id still set
    // to the ID that failed. For example, if only refresh_layout is absent, the six earlier
    // lookups succeed and the message names refresh_layout.
    int id;
    missingId: {
      id = R.id.action_add_rule;
      ExtendedFloatingActionButton actionAddRule = ViewBindings.findChildViewById(rootView, id);
      if (actionAddRule == null) {
        break missingId;
      }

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

      // No lookup or null check: the root is cast directly, because the search covers only its
      // descendants.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_text_arrow;
      ImageView emptyTextArrow = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextArrow == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through coordinator, as the coordinator field.
      return new FragmentDatabaseDownloadRulesBinding((CoordinatorLayout) rootView, actionAddRule, appBar,
          collapsingToolbar, coordinator, emptyText, emptyTextArrow, recyclerView, refreshLayout,
          toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
