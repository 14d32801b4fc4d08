/*
 * Binds the export screen's layout to typed references. inflate builds the tree from
 * fragment_database_export2 and hands its root to bind, which looks up twenty descendant views by
 * id and stores them, with the root, in the final fields of a new instance. The coordinator field
 * is not looked up; it is the root itself, cast to CoordinatorLayout. If any looked-up view is
 * absent, bind throws a NullPointerException naming the first missing id in lookup order. A caller
 * therefore gets either a fully populated binding or none, and the instance holds no other state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;
import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButtonGroup;
import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;
import cz.lorrolin.netmonster.R;

/**
 * Export of database screen
 */
public final class DatabaseExportBinding implements ViewBinding {

  /**
   * Root of the inflated tree and the value of getRoot; it is the same object as coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton actionExport;

  @NonNull
  public final ExtendedRadioButtonGroup actionFilter;

  @NonNull
  public final ExtendedRadioButtonGroup actionFormat;

  @NonNull
  public final ExtendedRadioButtonGroup actionSort;

  @NonNull
  public final StatusBarAppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Same instance as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView exportFilter;

  @NonNull
  public final TextView exportFormat;

  @NonNull
  public final TextView exportSort;

  /**
   * Option fields come in sets whose prefixes match the groups actionFilter, actionFormat and
   * actionSort: three filter options, three format options and two sort options.
   */
  @NonNull
  public final ExtendedRadioButton optionFilterAll;

  @NonNull
  public final ExtendedRadioButton optionFilterConflicted;

  @NonNull
  public final ExtendedRadioButton optionFilterKnown;

  @NonNull
  public final ExtendedRadioButton optionFormatClf;

  @NonNull
  public final ExtendedRadioButton optionFormatJson;

  @NonNull
  public final ExtendedRadioButton optionFormatNtm;

  @NonNull
  public final ExtendedRadioButton optionSortCellId;

  @NonNull
  public final ExtendedRadioButton optionSortTimestamp;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the given views without checking them, since bind is the path that ensures each one was
   * found; a direct caller must pass matching views itself.
   */
  public DatabaseExportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton actionExport,
      @NonNull ExtendedRadioButtonGroup actionFilter,
      @NonNull ExtendedRadioButtonGroup actionFormat,
      @NonNull ExtendedRadioButtonGroup actionSort, @NonNull StatusBarAppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView exportFilter, @NonNull TextView exportFormat,
      @NonNull TextView exportSort, @NonNull ExtendedRadioButton optionFilterAll,
      @NonNull ExtendedRadioButton optionFilterConflicted,
      @NonNull ExtendedRadioButton optionFilterKnown,
      @NonNull ExtendedRadioButton optionFormatClf, @NonNull ExtendedRadioButton optionFormatJson,
      @NonNull ExtendedRadioButton optionFormatNtm, @NonNull ExtendedRadioButton optionSortCellId,
      @NonNull ExtendedRadioButton optionSortTimestamp, @NonNull ProgressBar progress,
      @NonNull NestedScrollView scrollView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionExport = actionExport;
    this.actionFilter = actionFilter;
    this.actionFormat = actionFormat;
    this.actionSort = actionSort;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.exportFilter = exportFilter;
    this.exportFormat = exportFormat;
    this.exportSort = exportSort;
    this.optionFilterAll = optionFilterAll;
    this.optionFilterConflicted = optionFilterConflicted;
    this.optionFilterKnown = optionFilterKnown;
    this.optionFormatClf = optionFormatClf;
    this.optionFormatJson = optionFormatJson;
    this.optionFormatNtm = optionFormatNtm;
    this.optionSortCellId = optionSortCellId;
    this.optionSortTimestamp = optionSortTimestamp;
    this.progress = progress;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabaseExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the XML layout params of the root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root rather than the
    // parent, which is the view bind needs. A given parent still supplies layout params, and the
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_database_export2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatabaseExportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error code below with id still holding the missing view's id.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names
      // only the first one; for example, action_export is reported before toolbar.
      id = R.id.action_export;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no descendant has the id. A view of another class with this id would fail with a
      // ClassCastException on assignment.
      ExtendedFloatingActionButton actionExport = ViewBindings.findChildViewById(rootView, id);
      if (actionExport == null) {
        break missingId;
      }

      id = R.id.action_filter;
      ExtendedRadioButtonGroup actionFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionFilter == null) {
        break missingId;
      }

      id = R.id.action_format;
      ExtendedRadioButtonGroup actionFormat = ViewBindings.findChildViewById(rootView, id);
      if (actionFormat == null) {
        break missingId;
      }

      id = R.id.action_sort;
      ExtendedRadioButtonGroup actionSort = ViewBindings.findChildViewById(rootView, id);
      if (actionSort == null) {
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

      // The root cannot be matched by findChildViewById, which skips it, so it is cast directly.
      // id is not updated here, and a root of another type throws ClassCastException instead of
      // the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.exportFilter;
      TextView exportFilter = ViewBindings.findChildViewById(rootView, id);
      if (exportFilter == null) {
        break missingId;
      }

      id = R.id.exportFormat;
      TextView exportFormat = ViewBindings.findChildViewById(rootView, id);
      if (exportFormat == null) {
        break missingId;
      }

      id = R.id.exportSort;
      TextView exportSort = ViewBindings.findChildViewById(rootView, id);
      if (exportSort == null) {
        break missingId;
      }

      id = R.id.optionFilterAll;
      ExtendedRadioButton optionFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (optionFilterAll == null) {
        break missingId;
      }

      id = R.id.optionFilterConflicted;
      ExtendedRadioButton optionFilterConflicted = ViewBindings.findChildViewById(rootView, id);
      if (optionFilterConflicted == null) {
        break missingId;
      }

      id = R.id.optionFilterKnown;
      ExtendedRadioButton optionFilterKnown = ViewBindings.findChildViewById(rootView, id);
      if (optionFilterKnown == null) {
        break missingId;
      }

      id = R.id.optionFormatClf;
      ExtendedRadioButton optionFormatClf = ViewBindings.findChildViewById(rootView, id);
      if (optionFormatClf == null) {
        break missingId;
      }

      id = R.id.optionFormatJson;
      ExtendedRadioButton optionFormatJson = ViewBindings.findChildViewById(rootView, id);
      if (optionFormatJson == null) {
        break missingId;
      }

      id = R.id.optionFormatNtm;
      ExtendedRadioButton optionFormatNtm = ViewBindings.findChildViewById(rootView, id);
      if (optionFormatNtm == null) {
        break missingId;
      }

      id = R.id.optionSortCellId;
      ExtendedRadioButton optionSortCellId = ViewBindings.findChildViewById(rootView, id);
      if (optionSortCellId == null) {
        break missingId;
      }

      id = R.id.optionSortTimestamp;
      ExtendedRadioButton optionSortTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (optionSortTimestamp == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. rootView is cast again for the first
      // argument, so rootView and coordinator refer to one object.
      return new DatabaseExportBinding((CoordinatorLayout) rootView, actionExport, actionFilter,
          actionFormat, actionSort, appBar, collapsingToolbar, coordinator, exportFilter,
          exportFormat, exportSort, optionFilterAll, optionFilterConflicted, optionFilterKnown,
          optionFormatClf, optionFormatJson, optionFormatNtm, optionSortCellId,
          optionSortTimestamp, progress, scrollView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message; this runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
