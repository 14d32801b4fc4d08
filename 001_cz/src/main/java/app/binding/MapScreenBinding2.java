/*
 * Binds a layout with a CoordinatorLayout root and fifteen required children. They are a
 * FragmentContainerView, a LogMotionLayout, a RecyclerView, an ElasticDragDismissFrameLayout, two
 * ConstraintLayouts, six ImageViews in plain and Expanded forms of close, edit and menu, a
 * Guideline and two plain Views. inflate and inflateAttached inflate the layout and pass the root
 * to bind. bind resolves every child by id and returns the binding only if none is missing;
 * otherwise it throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.log.view.LogMotionLayout;
import cz.lorrolin.netmonster.view.ElasticDragDismissFrameLayout;

public final class MapScreenBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final CoordinatorLayout rootView;
    /**
     * Plain View, stored without a cast, so any view type under its id is accepted.
     */
    @androidx.annotation.NonNull
    public final View blankSpace;
    @androidx.annotation.NonNull
    public final ImageView close;
    @androidx.annotation.NonNull
    public final ImageView closeExpanded;
    /**
     * Filled by bind from a local named drag; the position in the constructor call, not the name,
     * decides the field.
     */
    @androidx.annotation.NonNull
    public final ElasticDragDismissFrameLayout dragDismiss;
    @androidx.annotation.NonNull
    public final ImageView edit;
    @androidx.annotation.NonNull
    public final ImageView editExpanded;
    @androidx.annotation.NonNull
    public final Guideline guide;
    @androidx.annotation.NonNull
    public final ConstraintLayout icons;
    @androidx.annotation.NonNull
    public final ConstraintLayout iconsExpanded;
    @androidx.annotation.NonNull
    public final FragmentContainerView mapFragment;
    /**
     * Filled from the local scrim in bind and kept as a plain View without a cast.
     */
    @androidx.annotation.NonNull
    public final View mapScrim;
    @androidx.annotation.NonNull
    public final ImageView menu;
    @androidx.annotation.NonNull
    public final ImageView menuExpanded;
    @androidx.annotation.NonNull
    public final LogMotionLayout motion;
    @androidx.annotation.NonNull
    public final RecyclerView recycler;

    /**
     * All sixteen parameters are assigned positionally. Six are ImageViews and two are
     * ConstraintLayouts, so reordering the call in bind would compile yet attach the wrong views
     * to fields.
     */
    private MapScreenBinding2(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull View blankSpace, @androidx.annotation.NonNull ImageView close, @androidx.annotation.NonNull ImageView closeExpanded, @androidx.annotation.NonNull ElasticDragDismissFrameLayout dragDismiss, @androidx.annotation.NonNull ImageView edit, @androidx.annotation.NonNull ImageView editExpanded, @androidx.annotation.NonNull Guideline guide, @androidx.annotation.NonNull ConstraintLayout icons, @androidx.annotation.NonNull ConstraintLayout iconsExpanded, @androidx.annotation.NonNull FragmentContainerView mapFragment, @androidx.annotation.NonNull View mapScrim, @androidx.annotation.NonNull ImageView menu, @androidx.annotation.NonNull ImageView menuExpanded, @androidx.annotation.NonNull LogMotionLayout motion, @androidx.annotation.NonNull RecyclerView recycler) {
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
     * Lookups follow the field order, blankSpace through recycler, each preceded by an update of
     * id. The first null ends the chain, so later children are never searched. For example, if
     * everything through mapFragment is found but the scrim is not, id is 2131362274 at the throw.
     */
    @androidx.annotation.NonNull
    public static MapScreenBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // id of the view looked up last, reported when it is missing
        int id = 2131361956;
        View blankSpace = ViewBindings.findChildViewById(rootView, 2131361956);
        if (blankSpace != null) {
            id = 2131362006;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, 2131362006);
            if (close != null) {
                id = 2131362007;
                ImageView closeExpanded = (ImageView) ViewBindings.findChildViewById(rootView, 2131362007);
                if (closeExpanded != null) {
                    id = 2131362090;
                    ElasticDragDismissFrameLayout drag = (ElasticDragDismissFrameLayout) ViewBindings.findChildViewById(rootView, 2131362090);
                    if (drag != null) {
                        id = 2131362099;
                        ImageView edit = (ImageView) ViewBindings.findChildViewById(rootView, 2131362099);
                        if (edit != null) {
                            id = 2131362100;
                            ImageView editExpanded = (ImageView) ViewBindings.findChildViewById(rootView, 2131362100);
                            if (editExpanded != null) {
                                id = 2131362177;
                                // Guideline is a View subclass, so findChildViewById returns it
                                // like any other child.
                                Guideline guide = (Guideline) ViewBindings.findChildViewById(rootView, 2131362177);
                                if (guide != null) {
                                    id = 2131362202;
                                    ConstraintLayout icons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362202);
                                    if (icons != null) {
                                        id = 2131362203;
                                        ConstraintLayout iconsExpanded = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362203);
                                        if (iconsExpanded != null) {
                                            id = 2131362272;
                                            // Only the container view is bound here; the fragment
                                            // it hosts is not looked up.
                                            FragmentContainerView mapFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, 2131362272);
                                            if (mapFragment != null) {
                                                id = 2131362274;
                                                View scrim = ViewBindings.findChildViewById(rootView, 2131362274);
                                                if (scrim != null) {
                                                    id = 2131362303;
                                                    ImageView menu = (ImageView) ViewBindings.findChildViewById(rootView, 2131362303);
                                                    if (menu != null) {
                                                        id = 2131362304;
                                                        ImageView menuExpanded = (ImageView) ViewBindings.findChildViewById(rootView, 2131362304);
                                                        if (menuExpanded != null) {
                                                            id = 2131362316;
                                                            LogMotionLayout motion = (LogMotionLayout) ViewBindings.findChildViewById(rootView, 2131362316);
                                                            if (motion != null) {
                                                                id = 2131362447;
                                                                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362447);
                                                                if (recycler != null) {
                                                                    // The root is cast to CoordinatorLayout only at this
                                                                    // point, after every child has been found; another
                                                                    // root type throws ClassCastException here.
                                                                    return new MapScreenBinding2((CoordinatorLayout) rootView, blankSpace, close, closeExpanded, drag, edit, editExpanded, guide, icons, iconsExpanded, mapFragment, scrim, menu, menuExpanded, motion, recycler);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns id into its full resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static MapScreenBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Inflation never attaches; addView does, only when attachToParent is true, which then needs a
     * non-null parent.
     */
    @androidx.annotation.NonNull
    public static MapScreenBinding2 inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(2131558469, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    /**
     * Typed accessor used by getRoot, which widens it to View.
     */
    @androidx.annotation.NonNull
    public CoordinatorLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }
}
