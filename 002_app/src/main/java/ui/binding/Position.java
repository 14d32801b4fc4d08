/*
 * Binds the views of the layout R.layout.fragment_database_erase, rooted in a CoordinatorLayout.
 * The bound views are an erase button, a select-all ExtendedCheckBox, a RadioGroup and three
 * RadioButtons, a filter TextView, a header, an operator LinearLayout, a
 * ContentLoadingProgressBar, a RecyclerView, a NestedScrollView, and an app bar with collapsing
 * toolbar and toolbar. inflate builds the tree and calls bind, which looks up fifteen views by ID,
 * takes coordinator from the root, and hands all sixteen to the private constructor. Several
 * fields are named differently from their IDs, so searching the layout by field name will not find
 * them.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.lorrolin.netmonster.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox;
import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;

public final class Position implements ViewBinding {
    @androidx.annotation.NonNull
    private final CoordinatorLayout rootView;

    /**
     * Bound from the ID action_erase, not from an ID named erase.
     */
    @androidx.annotation.NonNull
    public final ExtendedFloatingActionButton erase;

    @androidx.annotation.NonNull
    public final StatusBarAppBarLayout appBar;

    /**
     * Bound from the ID checkboxAll.
     */
    @androidx.annotation.NonNull
    public final ExtendedCheckBox selectAll;

    @androidx.annotation.NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * The root view itself, cast in bind, so identical to rootView.
     */
    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinator;

    /**
     * eraseAll, eraseImported and eraseLogged are each found by their own ID, independently of
     * eraseType; nothing here checks that they sit in that group.
     */
    @androidx.annotation.NonNull
    public final RadioButton eraseAll;

    @androidx.annotation.NonNull
    public final TextView eraseFilter;

    @androidx.annotation.NonNull
    public final RadioButton eraseImported;

    @androidx.annotation.NonNull
    public final RadioButton eraseLogged;

    @androidx.annotation.NonNull
    public final MaterialConstraintLayout header;

    @androidx.annotation.NonNull
    public final LinearLayout operatorLayout;

    /**
     * Typed as ContentLoadingProgressBar, so a view with the ID progress of any other class makes
     * bind throw ClassCastException.
     */
    @androidx.annotation.NonNull
    public final ContentLoadingProgressBar progress;

    @androidx.annotation.NonNull
    public final RecyclerView recycler;

    @androidx.annotation.NonNull
    public final NestedScrollView scrollView;

    @androidx.annotation.NonNull
    public final MaterialToolbar toolbar;

    /**
     * Bound from the ID type_layout.
     */
    @androidx.annotation.NonNull
    public final RadioGroup eraseType;

    /**
     * Private so that instances exist only after bind has found all fifteen IDs; the three
     * RadioButton parameters share a type, so their order in bind's call must match this list.
     */
    private Position(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull ExtendedFloatingActionButton erase,
            @androidx.annotation.NonNull StatusBarAppBarLayout appBar, @androidx.annotation.NonNull ExtendedCheckBox selectAll,
            @androidx.annotation.NonNull CollapsingToolbarLayout collapsingToolbar, @androidx.annotation.NonNull CoordinatorLayout coordinator,
            @androidx.annotation.NonNull RadioButton eraseAll, @androidx.annotation.NonNull TextView eraseFilter,
            @androidx.annotation.NonNull RadioButton eraseImported, @androidx.annotation.NonNull RadioButton eraseLogged,
            @androidx.annotation.NonNull MaterialConstraintLayout header, @androidx.annotation.NonNull LinearLayout operatorLayout,
            @androidx.annotation.NonNull ContentLoadingProgressBar progress, @androidx.annotation.NonNull RecyclerView recycler,
            @androidx.annotation.NonNull NestedScrollView scrollView, @androidx.annotation.NonNull MaterialToolbar toolbar,
            @androidx.annotation.NonNull RadioGroup eraseType) {
        this.rootView = rootView;
        this.erase = erase;
        this.appBar = appBar;
        this.selectAll = selectAll;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.eraseAll = eraseAll;
        this.eraseFilter = eraseFilter;
        this.eraseImported = eraseImported;
        this.eraseLogged = eraseLogged;
        this.header = header;
        this.operatorLayout = operatorLayout;
        this.progress = progress;
        this.recycler = recycler;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.eraseType = eraseType;
    }

    @Override
    @androidx.annotation.NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static Position inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static Position inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached, with parent only lending layout params; addView runs
        // only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_database_erase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a root already added by addView stays attached to parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static Position bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is set before each lookup, so the first missing view in this order is the one
        // reported; for example, with header and recycler both missing, only header's name
        // appears.
        missingId: {
            id = R.id.action_erase;
            ExtendedFloatingActionButton erase = ViewBindings.findChildViewById(rootView, id);
            if (erase == null) {
                break missingId;
            }
            id = R.id.appBar;
            StatusBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.checkboxAll;
            ExtendedCheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            // The cast comes after four lookups, so a root of another type that also lacks
            // action_erase reports the missing ID, not a ClassCastException.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
            id = R.id.erase_all;
            RadioButton eraseAll = ViewBindings.findChildViewById(rootView, id);
            if (eraseAll == null) {
                break missingId;
            }
            id = R.id.erase_filter;
            TextView eraseFilter = ViewBindings.findChildViewById(rootView, id);
            if (eraseFilter == null) {
                break missingId;
            }
            id = R.id.erase_imported;
            RadioButton eraseImported = ViewBindings.findChildViewById(rootView, id);
            if (eraseImported == null) {
                break missingId;
            }
            id = R.id.erase_logged;
            RadioButton eraseLogged = ViewBindings.findChildViewById(rootView, id);
            if (eraseLogged == null) {
                break missingId;
            }
            id = R.id.header;
            MaterialConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.operator_layout;
            LinearLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (operatorLayout == null) {
                break missingId;
            }
            id = R.id.progress;
            ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Looked up last: if every other view exists but type_layout does not, the message
            // names type_layout.
            id = R.id.type_layout;
            RadioGroup eraseType = ViewBindings.findChildViewById(rootView, id);
            if (eraseType == null) {
                break missingId;
            }
            // rootView is cast again for the first argument, giving the same object as
            // coordinator.
            return new Position((CoordinatorLayout) rootView, erase, appBar, selectAll, collapsingToolbar, coordinator, eraseAll,
                    eraseFilter, eraseImported, eraseLogged, header, operatorLayout, progress, recycler, scrollView, toolbar, eraseType);
        }
        // Reached only by a break; converts the integer ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
