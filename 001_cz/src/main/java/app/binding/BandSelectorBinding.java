/*
 * Holds typed references to the views of one inflated layout with a LinearLayout root. The
 * children are four ExtendedRadioButtons (band, bandCc, network and plain) and a handle image, and
 * the root itself is exposed both as rootView and as bottomSheet. inflate and inflateAttached
 * build the view tree from a layout resource and pass its root to bind. bind resolves every child
 * by id and either returns a binding or throws. Callers then use the public final fields, and
 * getRoot satisfies the ViewBinding interface.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.ExtendedRadioButton;

public final class BandSelectorBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ExtendedRadioButton band;
    @androidx.annotation.NonNull
    public final ExtendedRadioButton bandCc;
    @androidx.annotation.NonNull
    public final LinearLayout bottomSheet;
    @androidx.annotation.NonNull
    public final ImageView handle;
    @androidx.annotation.NonNull
    public final ExtendedRadioButton network;
    @androidx.annotation.NonNull
    public final ExtendedRadioButton plain;

    private BandSelectorBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ExtendedRadioButton band, @androidx.annotation.NonNull ExtendedRadioButton bandCc, @androidx.annotation.NonNull LinearLayout bottomSheet, @androidx.annotation.NonNull ImageView handle, @androidx.annotation.NonNull ExtendedRadioButton network, @androidx.annotation.NonNull ExtendedRadioButton plain) {
        this.rootView = rootView;
        this.band = band;
        this.bandCc = bandCc;
        this.bottomSheet = bottomSheet;
        this.handle = handle;
        this.network = network;
        this.plain = plain;
    }

    /**
     * Looks children up in the order band, bandCc, handle, network, plain, and the nesting stops
     * at the first null, so at most one missing id is reported. id is reassigned before each
     * lookup, so at the throw it names the failed one: if band is found but bandCc is not, id
     * holds 2131361946.
     */
    @androidx.annotation.NonNull
    public static BandSelectorBinding bind(@androidx.annotation.NonNull View rootView) {
        // id of the view looked up last, reported when it is missing
        int id = 2131361945;
        ExtendedRadioButton band = (ExtendedRadioButton) ViewBindings.findChildViewById(rootView, 2131361945);
        if (band != null) {
            id = 2131361946;
            ExtendedRadioButton bandCc = (ExtendedRadioButton) ViewBindings.findChildViewById(rootView, 2131361946);
            if (bandCc != null) {
                // The root is cast rather than looked up, and only after band and bandCc exist. A
                // root of another type then fails with ClassCastException, not the exception
                // below.
                LinearLayout bottomSheet = (LinearLayout) rootView;
                id = 2131362178;
                ImageView handle = (ImageView) ViewBindings.findChildViewById(rootView, 2131362178);
                if (handle != null) {
                    id = 2131362362;
                    ExtendedRadioButton network = (ExtendedRadioButton) ViewBindings.findChildViewById(rootView, 2131362362);
                    if (network != null) {
                        id = 2131362417;
                        ExtendedRadioButton plain = (ExtendedRadioButton) ViewBindings.findChildViewById(rootView, 2131362417);
                        if (plain != null) {
                            // bottomSheet fills both the rootView and bottomSheet parameters, so
                            // the two fields refer to one object.
                            return new BandSelectorBinding(bottomSheet, band, bandCc, bottomSheet, handle, network, plain);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static BandSelectorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root's own layout attributes unresolved against any
        // parent, and the view stays detached.
        return inflateAttached(inflater, null, false);
    }

    /**
     * The tree is inflated with attachToRoot false even when a parent is given. LayoutInflater
     * still derives layout params from the parent but returns the inflated root itself, which bind
     * needs. Attaching happens afterwards through addView, so attachToParent true needs a non-null
     * parent.
     */
    @androidx.annotation.NonNull
    public static BandSelectorBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(2131558472, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }
}
