/*
 * Wraps the dialog_log_detail layout, a CoordinatorLayout holding a drag-to-dismiss frame, a
 * motion layout, a map container with a scrim, a recycler and two sets of close, edit and menu
 * icons (normal and expanded). Inflation always goes through bind, which resolves fifteen children
 * by id in a fixed order and throws with the resource name of the first missing one. The root is
 * only cast to CoordinatorLayout once every child is found. The resulting binding is immutable:
 * every field is final and set once in the constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.log.view.LogMotionLayout;
import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.ElasticDragDismissFrameLayout;

/**
 * A view binding for DialogLogDetail layout file.
 * Provides direct and null-safe access to its views.
 */
public final class DialogLogDetailBinding implements ViewBinding {

    /**
     * Root view
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Blank space
     */
    @NonNull
    public final View blankSpace;

    /**
     * Close button
     */
    @NonNull
    public final ImageView close;

    /**
     * Close button expanded
     */
    @NonNull
    public final ImageView closeExpanded;

    /**
     * Drag-to-dismiss container found under id drag_dismiss; like every other child it is
     * required, so bind fails if the layout lacks it.
     */
    @NonNull
    public final ElasticDragDismissFrameLayout dragDismiss;

    /**
     * Edit button
     */
    @NonNull
    public final ImageView edit;

    /**
     * Edit button expanded
     */
    @NonNull
    public final ImageView editExpanded;

    /**
     * Guideline
     */
    @NonNull
    public final Guideline guide;

    /**
     * Container with normal sized icons
     */
    @NonNull
    public final ConstraintLayout icons;

    /**
     * Container with expanded icons
     */
    @NonNull
    public final ConstraintLayout iconsExpanded;

    /**
     * Map
     */
    @NonNull
    public final FragmentContainerView mapFragment;

    /**
     * Map scrim
     */
    @NonNull
    public final View mapScrim;

    /**
     * Menu button
     */
    @NonNull
    public final ImageView menu;

    /**
     * Menu button expanded
     */
    @NonNull
    public final ImageView menuExpanded;

    /**
     * Motion layout
     */
    @NonNull
    public final LogMotionLayout motion;

    /**
     * Recycler view
     */
    @NonNull
    public final RecyclerView recycler;

    /**
     * Assigns fields only; no view is checked or looked up here, so callers other than bind must
     * supply views from the same hierarchy themselves.
     */
    public DialogLogDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull View blankSpace,
                                  @NonNull ImageView close, @NonNull ImageView closeExpanded,
                                  @NonNull ElasticDragDismissFrameLayout dragDismiss,
                                  @NonNull ImageView edit, @NonNull ImageView editExpanded,
                                  @NonNull Guideline guide, @NonNull ConstraintLayout icons,
                                  @NonNull ConstraintLayout iconsExpanded,
                                  @NonNull FragmentContainerView mapFragment,
                                  @NonNull View mapScrim, @NonNull ImageView menu,
                                  @NonNull ImageView menuExpanded, @NonNull LogMotionLayout motion,
                                  @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.blankSpace = blankSpace;
        this.close = close;
        this.closeExpanded = closeExpanded;
        this.dragDismiss = dragDismiss;
        this.edit = edit;
        this.editExpanded = editExpanded;
        this.guide = guide;
        this.icons = icons;
        this.iconsExpanded = iconsExpanded;
        this.mapFragment = mapFragment;
        this.mapScrim = mapScrim;
        this.menu = menu;
        this.menuExpanded = menuExpanded;
        this.motion = motion;
        this.recycler = recycler;
    }

    /**
     * Returns the CoordinatorLayout that bind cast from the inflated root.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static DialogLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
        // needs; attaching, when asked, is done by hand below.
        View root = inflater.inflate(R.layout.dialog_log_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike some bindings, this one does not cast the root up front; the cast happens only in the
     * final constructor call.
     */
    @NonNull
    public static DialogLogDetailBinding bind(@NonNull View rootView) {
        // Remember the id of the first missing child and report it below.
        int id;
        // A miss sets id and breaks out of the labelled block, jumping past the return to the
        // error path; id is assigned on every path that reaches that code.
        missingId:
        {
            // findChildViewById searches the root's descendants, so these ids must belong to
            // children, not to the root view itself.
            View blankSpace = ViewBindings.findChildViewById(rootView, R.id.blankSpace);
            if (blankSpace == null) {
                id = R.id.blankSpace;
                break missingId;
            }

            ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
            if (close == null) {
                id = R.id.close;
                break missingId;
            }

            ImageView closeExpanded = ViewBindings.findChildViewById(rootView, R.id.close_expanded);
            if (closeExpanded == null) {
                id = R.id.close_expanded;
                break missingId;
            }

            ElasticDragDismissFrameLayout dragDismiss = ViewBindings.findChildViewById(rootView, R.id.drag_dismiss);
            if (dragDismiss == null) {
                id = R.id.drag_dismiss;
                break missingId;
            }

            ImageView edit = ViewBindings.findChildViewById(rootView, R.id.edit);
            if (edit == null) {
                id = R.id.edit;
                break missingId;
            }

            ImageView editExpanded = ViewBindings.findChildViewById(rootView, R.id.edit_expanded);
            if (editExpanded == null) {
                id = R.id.edit_expanded;
                break missingId;
            }

            // A Guideline is a View in the hierarchy and is required like any other child, even
            // though it draws nothing.
            Guideline guide = ViewBindings.findChildViewById(rootView, R.id.guide);
            if (guide == null) {
                id = R.id.guide;
                break missingId;
            }

            ConstraintLayout icons = ViewBindings.findChildViewById(rootView, R.id.icons);
            if (icons == null) {
                id = R.id.icons;
                break missingId;
            }

            ConstraintLayout iconsExpanded = ViewBindings.findChildViewById(rootView, R.id.icons_expanded);
            if (iconsExpanded == null) {
                id = R.id.icons_expanded;
                break missingId;
            }

            // Only the container view is bound here; whatever fragment it hosts is not part of
            // this binding and must be obtained through a fragment manager.
            FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, R.id.map_fragment);
            if (mapFragment == null) {
                id = R.id.map_fragment;
                break missingId;
            }

            View mapScrim = ViewBindings.findChildViewById(rootView, R.id.map_scrim);
            if (mapScrim == null) {
                id = R.id.map_scrim;
                break missingId;
            }

            ImageView menu = ViewBindings.findChildViewById(rootView, R.id.menu);
            if (menu == null) {
                id = R.id.menu;
                break missingId;
            }

            ImageView menuExpanded = ViewBindings.findChildViewById(rootView, R.id.menu_expanded);
            if (menuExpanded == null) {
                id = R.id.menu_expanded;
                break missingId;
            }

            // LogMotionLayout is matched by id only; the assignment relies on the view under id
            // motion really being of that type.
            LogMotionLayout motion = ViewBindings.findChildViewById(rootView, R.id.motion);
            if (motion == null) {
                id = R.id.motion;
                break missingId;
            }

            RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
            if (recycler == null) {
                id = R.id.recycler;
                break missingId;
            }

            // The CoordinatorLayout cast runs only after all fifteen lookups succeed, so a wrong
            // root type surfaces as ClassCastException only when no child is missing.
            return new DialogLogDetailBinding((CoordinatorLayout) rootView, blankSpace, close, closeExpanded, dragDismiss, edit, editExpanded, guide, icons, iconsExpanded, mapFragment, mapScrim, menu, menuExpanded, motion, recycler);
        }
        // Converts the stored id to its full resource name; a missing map_scrim, for example,
        // produces a message ending in id/map_scrim.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
