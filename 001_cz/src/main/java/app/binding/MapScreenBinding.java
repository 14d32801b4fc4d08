/*
 * Binds a layout whose FrameLayout root holds a bottom sheet, a coordinator layout, a constraint
 * layout, a fragment container, a floating action button and a sheet container, plus two included
 * layouts that get bindings of their own. bind walks the children in a fixed order. For cardLayout
 * and filterLayout it finds the included view as a plain View and hands it to CardItemBinding.bind
 * and FilterLayoutBinding.bind, then stores the nested binding objects instead of the views. The
 * first missing view ends the walk with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapScreenBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout root;

    @androidx.annotation.NonNull
    public final LinearLayout bottomSheet;

    /**
     * Holds a nested binding, so callers reach the card's child views through its fields rather
     * than through a View stored here.
     */
    @androidx.annotation.NonNull
    public final CardItemBinding cardLayout;

    @androidx.annotation.NonNull
    public final ConstraintLayout constraintLayout;

    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Also a nested binding built from the included view found by bind, not a View.
     */
    @androidx.annotation.NonNull
    public final FilterLayoutBinding filterLayout;

    @androidx.annotation.NonNull
    public final FragmentContainerView mapContainer;

    @androidx.annotation.NonNull
    public final FloatingActionButton myLocation;

    @androidx.annotation.NonNull
    public final FrameLayout sheetContainer;

    /**
     * Same object as root, so it is never looked up and cannot be reported missing.
     */
    @androidx.annotation.NonNull
    public final FrameLayout wrapper;

    /**
     * The parameters constraint and coordinator fill constraintLayout and coordinatorLayout. Each
     * position has its own view type, so an argument in the wrong slot would fail to compile.
     */
    private MapScreenBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull LinearLayout bottomSheet, @androidx.annotation.NonNull CardItemBinding cardLayout, @androidx.annotation.NonNull ConstraintLayout constraint, @androidx.annotation.NonNull CoordinatorLayout coordinator, @androidx.annotation.NonNull FilterLayoutBinding filterLayout, @androidx.annotation.NonNull FragmentContainerView mapContainer, @androidx.annotation.NonNull FloatingActionButton myLocation, @androidx.annotation.NonNull FrameLayout sheetContainer, @androidx.annotation.NonNull FrameLayout wrapper) {
        this.root = rootView;
        this.bottomSheet = bottomSheet;
        this.cardLayout = cardLayout;
        this.constraintLayout = constraint;
        this.coordinatorLayout = coordinator;
        this.filterLayout = filterLayout;
        this.mapContainer = mapContainer;
        this.myLocation = myLocation;
        this.sheetContainer = sheetContainer;
        this.wrapper = wrapper;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static MapScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MapScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Same attach rule as the other overloads: the inflater never attaches, and addView below
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131558491, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static MapScreenBinding bind(@androidx.annotation.NonNull View rootView) {
        // id follows the lookup being tried, so the exception below names the first view not
        // found. For example, if bottomSheet is found but the card view is not, the message uses
        // the card's id.
        int id = 2131361962;
        LinearLayout bottomSheet = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131361962);
        if (bottomSheet != null) {
            id = 2131361984;
            // Looked up without a cast because the view only feeds CardItemBinding.bind. That
            // nested binding is built before the remaining lookups run, so its work is done even
            // if a later child of this layout turns out to be missing.
            View cardLayout = ViewBindings.findChildViewById(rootView, 2131361984);
            if (cardLayout != null) {
                CardItemBinding bindCardLayout = CardItemBinding.bind(cardLayout);
                id = 2131362014;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362014);
                if (constraintLayout != null) {
                    id = 2131362023;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, 2131362023);
                    if (coordinatorLayout != null) {
                        id = 2131362148;
                        // Handled like the card view: found as a plain View and wrapped by
                        // FilterLayoutBinding.bind before mapContainer is searched.
                        View filterLayout = ViewBindings.findChildViewById(rootView, 2131362148);
                        if (filterLayout != null) {
                            FilterLayoutBinding bindFilterLayout = FilterLayoutBinding.bind(filterLayout);
                            id = 2131362271;
                            FragmentContainerView mapContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131362271);
                            if (mapContainer != null) {
                                id = 2131362342;
                                FloatingActionButton myLocation = (FloatingActionButton) ViewBindings.findChildViewById(rootView, 2131362342);
                                if (myLocation != null) {
                                    id = 2131362535;
                                    FrameLayout sheetContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362535);
                                    if (sheetContainer != null) {
                                        // The root view doubles as the wrapper
                                        FrameLayout wrapper = (FrameLayout) rootView;
                                        // Reached only when all eight lookups succeed. A root that
                                        // is not a FrameLayout fails the casts of rootView here
                                        // and just above with ClassCastException.
                                        return new MapScreenBinding((FrameLayout) rootView, bottomSheet, bindCardLayout, constraintLayout, coordinatorLayout, bindFilterLayout, mapContainer, myLocation, sheetContainer, wrapper);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null lookup falls through to this throw. getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
