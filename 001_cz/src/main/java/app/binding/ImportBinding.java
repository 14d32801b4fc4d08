/*
 * Binds the views of an import screen whose root is a CoordinatorLayout: an extended floating
 * action button, a FragmentContainerView, a progress bar, and an app bar with collapsing toolbar
 * and toolbar. inflate builds the tree and calls bind. bind resolves six views by ID, takes
 * coordinator from the root itself, and passes all seven with the root to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;

import cz.lorrolin.netmonster.R;

public final class ImportBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final CoordinatorLayout rootView;

    @androidx.annotation.NonNull
    public final ExtendedFloatingActionButton actionImport;

    @androidx.annotation.NonNull
    public final StatusBarAppBarLayout appBar;

    @androidx.annotation.NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * The same object as rootView, assigned by a cast in bind rather than by ID lookup.
     */
    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Typed as FragmentContainerView, so a view with the ID import_container of another class
     * makes bind throw ClassCastException.
     */
    @androidx.annotation.NonNull
    public final FragmentContainerView importContainer;

    @androidx.annotation.NonNull
    public final ProgressBar progress;

    @androidx.annotation.NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so that only bind creates instances, after checking that every view is present.
     */
    private ImportBinding(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull ExtendedFloatingActionButton actionImport,
            @androidx.annotation.NonNull StatusBarAppBarLayout appBar, @androidx.annotation.NonNull CollapsingToolbarLayout collapsingToolbar,
            @androidx.annotation.NonNull CoordinatorLayout coordinator, @androidx.annotation.NonNull FragmentContainerView importContainer,
            @androidx.annotation.NonNull ProgressBar progress, @androidx.annotation.NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionImport = actionImport;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.importContainer = importContainer;
        this.progress = progress;
        this.toolbar = toolbar;
    }

    @Override
    @androidx.annotation.NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ImportBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ImportBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflation from attaching; attachToParent true then adds the root by
        // hand and requires a non-null parent.
        View root = inflater.inflate(2131558485, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ImportBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each step stores the ID before looking it up, so a break reports the first absent view
        // in this order; for example, a layout lacking both import_container and toolbar names
        // import_container only.
        missingId: {
            id = R.id.action_import;
            ExtendedFloatingActionButton actionImport = ViewBindings.findChildViewById(rootView, id);
            if (actionImport == null) {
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
            // The cast comes after three lookups, so a root that is not a CoordinatorLayout and
            // also lacks action_import reports the missing ID, not a ClassCastException.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
            id = R.id.import_container;
            FragmentContainerView importContainer = ViewBindings.findChildViewById(rootView, id);
            if (importContainer == null) {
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
            return new ImportBinding((CoordinatorLayout) rootView, actionImport, appBar, collapsingToolbar, coordinator, importContainer, progress,
                    toolbar);
        }
        // Reached only by a break; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
