/*
 * Binds the views of an export screen whose root is a CoordinatorLayout: an extended floating
 * action button, three ExtendedRadioButtonGroup views, eight ExtendedRadioButton options, three
 * caption TextViews, a progress bar, and an app bar with collapsing toolbar and toolbar. inflate
 * creates the view tree and hands it to bind. bind looks up nineteen views by ID in a fixed order,
 * takes coordinator from the root itself, and passes all twenty with the root to the private
 * constructor. Once built, an instance only holds final references and shares no state with other
 * instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;
import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButtonGroup;
import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;

import cz.lorrolin.netmonster.R;

public final class ExportBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public field below is non-null once the binding exists, because bind refuses to call
     * the constructor if any lookup returns null.
     */
    @androidx.annotation.NonNull
    public final ExtendedFloatingActionButton actionExport;

    @androidx.annotation.NonNull
    public final ExtendedRadioButtonGroup actionFilter;

    @androidx.annotation.NonNull
    public final ExtendedRadioButtonGroup actionFormat;

    @androidx.annotation.NonNull
    public final ExtendedRadioButtonGroup actionSort;

    @androidx.annotation.NonNull
    public final StatusBarAppBarLayout appBar;

    @androidx.annotation.NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Not found by ID: bind assigns the root cast to CoordinatorLayout, so this is the same object
     * as rootView.
     */
    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinator;

    @androidx.annotation.NonNull
    public final TextView exportFilter;

    @androidx.annotation.NonNull
    public final TextView exportFormat;

    @androidx.annotation.NonNull
    public final TextView exportSort;

    /**
     * bind finds each option button by its own ID, independently of the group views, so nothing
     * here checks which group holds which button.
     */
    @androidx.annotation.NonNull
    public final ExtendedRadioButton optionFilterAll;

    @androidx.annotation.NonNull
    public final ExtendedRadioButton optionFilterConflicted;

    @androidx.annotation.NonNull
    public final ExtendedRadioButton optionFilterKnown;

    @androidx.annotation.NonNull
    public final ExtendedRadioButton optionFormatClf;

    @androidx.annotation.NonNull
    public final ExtendedRadioButton optionFormatJson;

    @androidx.annotation.NonNull
    public final ExtendedRadioButton optionFormatNtm;

    @androidx.annotation.NonNull
    public final ExtendedRadioButton optionSortCellId;

    @androidx.annotation.NonNull
    public final ExtendedRadioButton optionSortTimestamp;

    @androidx.annotation.NonNull
    public final ProgressBar progress;

    @androidx.annotation.NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so that instances come only from bind, after every argument was found; most
     * parameters share a type, so the argument order in bind must match this list exactly or views
     * would land in the wrong fields without a compile error.
     */
    private ExportBinding(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull ExtendedFloatingActionButton actionExport,
            @androidx.annotation.NonNull ExtendedRadioButtonGroup actionFilter, @androidx.annotation.NonNull ExtendedRadioButtonGroup actionFormat,
            @androidx.annotation.NonNull ExtendedRadioButtonGroup actionSort, @androidx.annotation.NonNull StatusBarAppBarLayout appBar,
            @androidx.annotation.NonNull CollapsingToolbarLayout collapsingToolbar, @androidx.annotation.NonNull CoordinatorLayout coordinator,
            @androidx.annotation.NonNull TextView exportFilter, @androidx.annotation.NonNull TextView exportFormat, @androidx.annotation.NonNull TextView exportSort,
            @androidx.annotation.NonNull ExtendedRadioButton optionFilterAll, @androidx.annotation.NonNull ExtendedRadioButton optionFilterConflicted,
            @androidx.annotation.NonNull ExtendedRadioButton optionFilterKnown, @androidx.annotation.NonNull ExtendedRadioButton optionFormatClf,
            @androidx.annotation.NonNull ExtendedRadioButton optionFormatJson, @androidx.annotation.NonNull ExtendedRadioButton optionFormatNtm,
            @androidx.annotation.NonNull ExtendedRadioButton optionSortCellId, @androidx.annotation.NonNull ExtendedRadioButton optionSortTimestamp,
            @androidx.annotation.NonNull ProgressBar progress, @androidx.annotation.NonNull MaterialToolbar toolbar) {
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
        this.toolbar = toolbar;
    }

    /**
     * Narrows ViewBinding's View return type to CoordinatorLayout, the type bind cast the root to.
     */
    @Override
    @androidx.annotation.NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the root gets no layout params from a container and is left unattached.
     */
    @androidx.annotation.NonNull
    public static ExportBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ExportBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here; the parent only supplies layout params, and attaching is
        // done by addView when asked, which then needs a non-null parent.
        View root = inflater.inflate(2131558484, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if it throws for a missing view the root stays attached to
        // parent.
        return bind(root);
    }

    /**
     * Works on any view tree, not only one from inflate, as long as all nineteen IDs exist under a
     * CoordinatorLayout root.
     */
    @androidx.annotation.NonNull
    public static ExportBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and breaks out, id
        // names that missing view, and the lookups after it never run. Example: if action_export
        // exists but action_filter does not, the exception names the action_filter resource.
        missingId: {
            id = R.id.action_export;
            // findChildViewById returns a generic type, so a view with this ID but of another
            // class throws ClassCastException at this assignment instead of reaching the null
            // check.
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
            id = R.id.appBar;
            StatusBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            // Cast rather than looked up; a rootView that is not a CoordinatorLayout throws
            // ClassCastException here, but only after the six lookups above succeed.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
            id = R.id.export_filter;
            TextView exportFilter = ViewBindings.findChildViewById(rootView, id);
            if (exportFilter == null) {
                break missingId;
            }
            id = R.id.export_format;
            TextView exportFormat = ViewBindings.findChildViewById(rootView, id);
            if (exportFormat == null) {
                break missingId;
            }
            id = R.id.export_sort;
            TextView exportSort = ViewBindings.findChildViewById(rootView, id);
            if (exportSort == null) {
                break missingId;
            }
            id = R.id.option_filter_all;
            ExtendedRadioButton optionFilterAll = ViewBindings.findChildViewById(rootView, id);
            if (optionFilterAll == null) {
                break missingId;
            }
            id = R.id.option_filter_conflicted;
            ExtendedRadioButton optionFilterConflicted = ViewBindings.findChildViewById(rootView, id);
            if (optionFilterConflicted == null) {
                break missingId;
            }
            id = R.id.option_filter_known;
            ExtendedRadioButton optionFilterKnown = ViewBindings.findChildViewById(rootView, id);
            if (optionFilterKnown == null) {
                break missingId;
            }
            id = R.id.option_format_clf;
            ExtendedRadioButton optionFormatClf = ViewBindings.findChildViewById(rootView, id);
            if (optionFormatClf == null) {
                break missingId;
            }
            id = R.id.option_format_json;
            ExtendedRadioButton optionFormatJson = ViewBindings.findChildViewById(rootView, id);
            if (optionFormatJson == null) {
                break missingId;
            }
            id = R.id.option_format_ntm;
            ExtendedRadioButton optionFormatNtm = ViewBindings.findChildViewById(rootView, id);
            if (optionFormatNtm == null) {
                break missingId;
            }
            id = R.id.option_sort_cell_id;
            ExtendedRadioButton optionSortCellId = ViewBindings.findChildViewById(rootView, id);
            if (optionSortCellId == null) {
                break missingId;
            }
            id = R.id.option_sort_timestamp;
            ExtendedRadioButton optionSortTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (optionSortTimestamp == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // rootView is cast again for the first argument, giving the same object as
            // coordinator.
            return new ExportBinding((CoordinatorLayout) rootView, actionExport, actionFilter, actionFormat, actionSort, appBar, collapsingToolbar,
                    coordinator, exportFilter, exportFormat, exportSort, optionFilterAll, optionFilterConflicted, optionFilterKnown,
                    optionFormatClf, optionFormatJson, optionFormatNtm, optionSortCellId, optionSortTimestamp, progress, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing resource's name is appended to the message, so a layout that lacks a
        // required view fails here at bind time, before any field could be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
