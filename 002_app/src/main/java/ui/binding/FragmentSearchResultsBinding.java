/*
 * Wraps the fragment_search_results layout: a CoordinatorLayout root containing an app bar with a
 * collapsing toolbar, a recycler view for results, a progress bar, an empty-log text and a to-top
 * chip. Both inflate overloads inflate the layout detached and hand the root to bind, which
 * resolves seven children by id in a fixed order. If any is absent, bind throws naming the first
 * missing id; otherwise it returns a binding whose rootView and coordinator are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;
import cz.lorrolin.netmonster.R;

/**
 * A view binding for FragmentSearchResults layout file.
 * Provides direct and null-safe access to its views.
 */
public final class FragmentSearchResultsBinding implements ViewBinding {

    /**
     * Root view of the fragment
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * App bar found under id app_bar; it is the first lookup in bind, so a layout lacking it
     * reports app_bar even if other views are missing too.
     */
    @NonNull
    public final StatusBarAppBarLayout appBar;

    /**
     * Collapsing toolbar under id collapsing_toolbar, resolved second, right after the app bar.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Root view of the fragment
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Empty log text
     */
    @NonNull
    public final TextView emptyLog;

    /**
     * Progress bar
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Presents search results
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Chip found under id to_top; required like the other children, so bind throws if the layout
     * omits it.
     */
    @NonNull
    public final Chip toTop;

    /**
     * Toolbar
     */
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Plain field assignment with no checks; bind passes the same CoordinatorLayout as rootView
     * and coordinator.
     */
    public FragmentSearchResultsBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull StatusBarAppBarLayout appBar,
                                        @NonNull CollapsingToolbarLayout collapsingToolbar,
                                        @NonNull CoordinatorLayout coordinator,
                                        @NonNull TextView emptyLog,
                                        @NonNull ProgressBar progressBar,
                                        @NonNull RecyclerView recyclerView, @NonNull Chip toTop,
                                        @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.emptyLog = emptyLog;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toTop = toTop;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout root, which is also the coordinator field.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor sized by a container's layout
     * params.
     */
    @NonNull
    public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root; the optional attach
        // follows below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first miss; the order here decides which id appears in the error when
     * several are missing.
     */
    @NonNull
    public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
        // Remember the id of the first missing child and report it below.
        int id;
        // Breaking out of this labelled block with id set is the only way to reach the error path
        // below.
        missingId:
        {
            StatusBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (appBar == null) {
                id = R.id.app_bar;
                break missingId;
            }

            CollapsingToolbarLayout collapsingToolbar =
                    ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
            if (collapsingToolbar == null) {
                id = R.id.collapsing_toolbar;
                break missingId;
            }

            // The coordinator is the root itself, not a child, so it is cast rather than found; a
            // non-CoordinatorLayout root throws ClassCastException at this point, after the app
            // bar and toolbar lookups but before the rest.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            TextView emptyLog = ViewBindings.findChildViewById(rootView, R.id.empty_log);
            if (emptyLog == null) {
                id = R.id.empty_log;
                break missingId;
            }

            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                id = R.id.progress_bar;
                break missingId;
            }

            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            Chip toTop = ViewBindings.findChildViewById(rootView, R.id.to_top);
            if (toTop == null) {
                id = R.id.to_top;
                break missingId;
            }

            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }

            // The root is cast a second time for rootView, yielding the same object already held
            // in coordinator.
            return new FragmentSearchResultsBinding((CoordinatorLayout) rootView, appBar,
                    collapsingToolbar, coordinator, emptyLog, progressBar, recyclerView, toTop,
                    toolbar);
        }
        // getResourceName produces the package-qualified id name, so a missing progress_bar gives
        // a message ending in id/progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
