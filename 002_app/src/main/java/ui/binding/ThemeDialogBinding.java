/*
 * Binds the views of the theme dialog layout to final fields, with a LinearLayout root. inflate
 * builds dialog_theme and passes the root to bind. bind finds nine children by id: a SwitchCompat,
 * three RelativeLayouts, an ImageView, three RadioButtons and a NestedScrollView. The lookups run
 * in a fixed order and the first missing view aborts with an exception naming it, so a binding
 * returned by bind has every field non-null. The fields only reference views; nothing here reads
 * or sets their checked state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class ThemeDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat blackMode;

    @NonNull
    public final RelativeLayout darkLayout;

    @NonNull
    public final ImageView handle;

    @NonNull
    public final RelativeLayout lightLayout;

    /**
     * Each RadioButton is held as its own field; no RadioGroup is bound here.
     */
    @NonNull
    public final RadioButton radioDark;

    @NonNull
    public final RadioButton radioLight;

    @NonNull
    public final RadioButton radioSystem;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RelativeLayout systemLayout;

    /**
     * Stores its arguments without checks; bind is the path that makes sure each view exists under
     * the root.
     */
    public ThemeDialogBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat blackMode,
            @NonNull RelativeLayout darkLayout, @NonNull ImageView handle,
            @NonNull RelativeLayout lightLayout, @NonNull RadioButton radioDark,
            @NonNull RadioButton radioLight, @NonNull RadioButton radioSystem,
            @NonNull NestedScrollView scrollView, @NonNull RelativeLayout systemLayout) {
        this.rootView = rootView;
        this.blackMode = blackMode;
        this.darkLayout = darkLayout;
        this.handle = handle;
        this.lightLayout = lightLayout;
        this.radioDark = radioDark;
        this.radioLight = radioLight;
        this.radioSystem = radioSystem;
        this.scrollView = scrollView;
        this.systemLayout = systemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so a null result leaves the block with the failing id;
        // e.g. if black_mode through radioLight resolve but radioSystem does not, id equals
        // R.id.radioSystem when the error is built.
        missingId: {
            // Ids mix styles, black_mode and scroll_view beside darkLayout and radioDark, so each
            // line must use the exact generated R.id name or the code will not compile.
            id = R.id.black_mode;
            SwitchCompat blackMode = ViewBindings.findChildViewById(rootView, id);
            if (blackMode == null) {
                break missingId;
            }

            id = R.id.darkLayout;
            RelativeLayout darkLayout = ViewBindings.findChildViewById(rootView, id);
            if (darkLayout == null) {
                break missingId;
            }

            id = R.id.handle;
            ImageView handle = ViewBindings.findChildViewById(rootView, id);
            if (handle == null) {
                break missingId;
            }

            id = R.id.lightLayout;
            RelativeLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
            if (lightLayout == null) {
                break missingId;
            }

            id = R.id.radioDark;
            RadioButton radioDark = ViewBindings.findChildViewById(rootView, id);
            if (radioDark == null) {
                break missingId;
            }

            id = R.id.radioLight;
            RadioButton radioLight = ViewBindings.findChildViewById(rootView, id);
            if (radioLight == null) {
                break missingId;
            }

            id = R.id.radioSystem;
            RadioButton radioSystem = ViewBindings.findChildViewById(rootView, id);
            if (radioSystem == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.systemLayout;
            RelativeLayout systemLayout = ViewBindings.findChildViewById(rootView, id);
            if (systemLayout == null) {
                break missingId;
            }

            // The root is cast only after all nine lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException here instead of the missing-view exception.
            return new ThemeDialogBinding((LinearLayout) rootView, blackMode, darkLayout, handle,
                    lightLayout, radioDark, radioLight, radioSystem, scrollView, systemLayout);
        }
        // The numeric id becomes its resource name so the NullPointerException says which view is
        // missing; only the first one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ThemeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attachToRoot stays false so the dialog's own
        // root is returned and bound, then added to parent only when attachToParent is true, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
