/*
 * Binds a layout whose root is a LinearLayout to an ad view, a content container, a chip, an
 * options frame, a RecyclerView and a status bar surface, plus a second reference to the root
 * itself. Both inflate overloads funnel into bind, which resolves the children in a fixed order
 * and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import cz.lorrolin.kotlin.ad.TemplateView;
import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TemplateView adView;

    /**
     * Same object as root. bind passes the root view here, so this field is never looked up and
     * can never be reported missing.
     */
    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final LinearLayout contentContainer;

    @androidx.annotation.NonNull
    public final Chip chip;

    @androidx.annotation.NonNull
    public final FrameLayout optionsLayout;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final MaterialConstraintLayout statusBarSurface;

    /**
     * The parameter named manta fills chip, and the one named root fills container, not the
     * private root field. The argument order in bind must match this signature, since both
     * LinearLayout parameters accept either view without complaint.
     */
    private DashboardBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TemplateView adView, @androidx.annotation.NonNull LinearLayout contentContainer, @androidx.annotation.NonNull Chip manta, @androidx.annotation.NonNull FrameLayout optionsLayout, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull MaterialConstraintLayout statusBarSurface) {
        this.root = rootView;
        this.adView = adView;
        this.contentContainer = contentContainer;
        this.chip = manta;
        this.optionsLayout = optionsLayout;
        this.recyclerView = recyclerView;
        this.container = root;
        this.statusBarSurface = statusBarSurface;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static DashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. addView below does that only when attachToParent
        // is true, and then the parent must be non-null.
        View root = inflater.inflate(2131558493, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DashboardBinding bind(@androidx.annotation.NonNull View rootView) {
        // id follows the current lookup for the error message. It is not changed for container,
        // which comes from the root and needs no lookup.
        int id = 2131361913;
        TemplateView adView = (TemplateView) ViewBindings.findChildViewById(rootView, 2131361913);
        if (adView != null) {
            id = 2131362020;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362020);
            if (contentContainer != null) {
                id = 2131362270;
                Chip chip = (Chip) ViewBindings.findChildViewById(rootView, 2131362270);
                if (chip != null) {
                    id = 2131362399;
                    FrameLayout optionsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131362399);
                    if (optionsLayout != null) {
                        id = 2131362449;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362449);
                        if (recyclerView != null) {
                            // This cast runs before statusBarSurface is checked, so a root that is
                            // not a LinearLayout fails here with ClassCastException even if a
                            // later child would also be missing.
                            LinearLayout container = (LinearLayout) rootView;
                            id = 2131362580;
                            MaterialConstraintLayout statusBarSurface = (MaterialConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362580);
                            if (statusBarSurface != null) {
                                // rootView fills two arguments: once as the root and once as
                                // container.
                                return new DashboardBinding((LinearLayout) rootView, adView, contentContainer, chip, optionsLayout, recyclerView, container, statusBarSurface);
                            }
                        }
                    }
                }
            }
        }
        // Only the five lookups before container and statusBarSurface can leave id at a value that
        // reaches this throw; the message carries the resource name of the first one that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
