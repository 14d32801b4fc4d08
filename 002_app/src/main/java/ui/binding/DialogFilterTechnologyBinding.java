/*
 * Wraps the dialog_filter_technology layout, whose root LinearLayout is itself the bottom sheet,
 * and holds direct references to its buttons, header views and six technology check boxes. Both
 * inflate overloads end in bind, which looks up every child by id in a fixed order and either
 * builds the binding or throws naming the first id it could not find. The constructor only stores
 * what bind resolved, so a binding never holds a missing view. rootView and bottomSheet always
 * refer to the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox;
import cz.lorrolin.netmonster.R;

/**
 * A view binding for DialogFilterTechnology layout file.
 * Provides direct and null-safe access to its views.
 */
public final class DialogFilterTechnologyBinding implements ViewBinding {

    /**
     * Root view representing a bottom sheet.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Root view representing a bottom sheet.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    /**
     * Buttons
     */
    @NonNull
    public final ConstraintLayout buttons;

    /**
     * Cancel button
     */
    @NonNull
    public final MaterialButton cancel;

    /**
     * Divider
     */
    @NonNull
    public final View divider;

    /**
     * Handle
     */
    @NonNull
    public final ImageView handle;

    /**
     * Inner container
     */
    @NonNull
    public final LinearLayout innerContainer;

    /**
     * Ok button
     */
    @NonNull
    public final MaterialButton ok;

    /**
     * The six ExtendedCheckBox fields below map one to one to the ids technology2g, technology3g,
     * technology4g, technology5g, technologyCdma and technologyTdscdma; bind looks them up in that
     * order and fails on the first that is absent.
     */
    @NonNull
    public final ExtendedCheckBox technology2g;

    @NonNull
    public final ExtendedCheckBox technology3g;

    @NonNull
    public final ExtendedCheckBox technology4g;

    @NonNull
    public final ExtendedCheckBox technology5g;

    @NonNull
    public final ExtendedCheckBox technologyCdma;

    @NonNull
    public final ExtendedCheckBox technologyTdscdma;

    /**
     * Title of the bottom sheet
     */
    @NonNull
    public final TextView title;

    /**
     * Stores the given views without any checks; bind is the normal caller and passes the same
     * LinearLayout as both rootView and bottomSheet.
     */
    public DialogFilterTechnologyBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout bottomSheet,
                                         @NonNull ConstraintLayout buttons,
                                         @NonNull MaterialButton cancel, @NonNull View divider,
                                         @NonNull ImageView handle,
                                         @NonNull LinearLayout innerContainer,
                                         @NonNull MaterialButton ok,
                                         @NonNull ExtendedCheckBox technology2g,
                                         @NonNull ExtendedCheckBox technology3g,
                                         @NonNull ExtendedCheckBox technology4g,
                                         @NonNull ExtendedCheckBox technology5g,
                                         @NonNull ExtendedCheckBox technologyCdma,
                                         @NonNull ExtendedCheckBox technologyTdscdma,
                                         @NonNull TextView title) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.buttons = buttons;
        this.cancel = cancel;
        this.divider = divider;
        this.handle = handle;
        this.innerContainer = innerContainer;
        this.ok = ok;
        this.technology2g = technology2g;
        this.technology3g = technology3g;
        this.technology4g = technology4g;
        this.technology5g = technology5g;
        this.technologyCdma = technologyCdma;
        this.technologyTdscdma = technologyTdscdma;
        this.title = title;
    }

    /**
     * Returns the same instance as bottomSheet, so adding it to a window or parent shows the whole
     * sheet.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root gets no layout params from a container and is not attached
     * anywhere; the caller must add getRoot() itself.
     */
    @NonNull
    public static DialogFilterTechnologyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilterTechnologyBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root rather than
        // the parent; parent only supplies layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_filter_technology, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFilterTechnologyBinding bind(@NonNull View rootView) {
        // The root is the bottom sheet itself; it is cast rather than looked up because
        // findChildViewById searches only the root's descendants. A root that is not a
        // LinearLayout throws ClassCastException before any lookup runs.
        LinearLayout bottomSheet = (LinearLayout) rootView;

        // Remember the id of the first missing child and report it below.
        int id;
        // Each failed lookup stores its id and breaks out of this block, skipping the return at
        // its end; reaching the code after the block therefore always means one view was missing
        // and id is set.
        missingId:
        {
            // Lookups run in declaration order and stop at the first miss, so if both cancel and
            // title are absent only cancel is reported.
            ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, R.id.buttons);
            if (buttons == null) {
                id = R.id.buttons;
                break missingId;
            }

            MaterialButton cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
            if (cancel == null) {
                id = R.id.cancel;
                break missingId;
            }

            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                id = R.id.divider;
                break missingId;
            }

            ImageView handle = ViewBindings.findChildViewById(rootView, R.id.handle);
            if (handle == null) {
                id = R.id.handle;
                break missingId;
            }

            LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, R.id.inner_container);
            if (innerContainer == null) {
                id = R.id.inner_container;
                break missingId;
            }

            MaterialButton ok = ViewBindings.findChildViewById(rootView, R.id.ok);
            if (ok == null) {
                id = R.id.ok;
                break missingId;
            }

            ExtendedCheckBox technology2g = ViewBindings.findChildViewById(rootView, R.id.technology2g);
            if (technology2g == null) {
                id = R.id.technology2g;
                break missingId;
            }

            ExtendedCheckBox technology3g = ViewBindings.findChildViewById(rootView, R.id.technology3g);
            if (technology3g == null) {
                id = R.id.technology3g;
                break missingId;
            }

            ExtendedCheckBox technology4g = ViewBindings.findChildViewById(rootView, R.id.technology4g);
            if (technology4g == null) {
                id = R.id.technology4g;
                break missingId;
            }

            ExtendedCheckBox technology5g = ViewBindings.findChildViewById(rootView, R.id.technology5g);
            if (technology5g == null) {
                id = R.id.technology5g;
                break missingId;
            }

            ExtendedCheckBox technologyCdma = ViewBindings.findChildViewById(rootView, R.id.technologyCdma);
            if (technologyCdma == null) {
                id = R.id.technologyCdma;
                break missingId;
            }

            ExtendedCheckBox technologyTdscdma = ViewBindings.findChildViewById(rootView, R.id.technologyTdscdma);
            if (technologyTdscdma == null) {
                id = R.id.technologyTdscdma;
                break missingId;
            }

            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // bottomSheet is passed twice, filling both rootView and bottomSheet with the same
            // object.
            return new DialogFilterTechnologyBinding(bottomSheet, bottomSheet, buttons, cancel, divider, handle, innerContainer, ok, technology2g, technology3g, technology4g, technology5g, technologyCdma, technologyTdscdma, title);
        }
        // getResourceName turns the numeric id into its package-qualified name, so a missing
        // inner_container yields a message ending in id/inner_container rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
