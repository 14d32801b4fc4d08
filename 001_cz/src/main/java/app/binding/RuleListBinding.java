/*
 * Binds the rule list screen. Its CoordinatorLayout root holds a floating add button, an app bar
 * with a collapsing toolbar and toolbar, a progress bar, a RecyclerView and an included error
 * block. bind finds each child by ID in a fixed order and wraps the error block's view in its own
 * ErrorViewBinding. It then builds the binding or throws, naming the first missing view. inflate
 * feeds bind the newly inflated root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;

public final class RuleListBinding implements ViewBinding {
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
   * A nested binding rather than a view: reach the error block's own views through it, and its
   * root through its getRoot.
   */
  @NonNull
  public final ErrorViewBinding errorBlock;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The constructor parameter error fills the errorBlock field.
   */
  private RuleListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton actionAddRule, @NonNull StatusBarAppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull ErrorViewBinding error, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionAddRule = actionAddRule;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.errorBlock = error;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only for LayoutParams. With attachToParent true the root is added afterwards,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(2131558481, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361864;
      ExtendedFloatingActionButton actionAddRule = ViewBindings.findChildViewById(rootView, id);
      if (actionAddRule == null) {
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

      // Same object as rootView; it is taken by cast because findChildViewById does not match the
      // root itself.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = 2131362124;
      // Looked up as a plain View because the included layout has its own binding class. The null
      // check here covers only the include's root, not its children.
      View errorBlock = ViewBindings.findChildViewById(rootView, id);
      if (errorBlock == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the error block's binding occurs
      // before the progress bar, list and toolbar are checked.
      ErrorViewBinding errorBinding = ErrorViewBinding.bind(errorBlock);

      id = 2131362433;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362449;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362656;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new RuleListBinding((CoordinatorLayout) rootView, actionAddRule, appBar,
          collapsingToolbar, coordinator, errorBinding, progressBar, recyclerView, toolbar);
    }
    // Reached only by break. id then holds the first missing ID, which is turned into a resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
