/*
 * Binds the views of the collapsed secondary monitor item layout to final fields, with a
 * MaterialConstraintLayout root. inflate builds holder_monitor_secondary_collapsed and passes its
 * root to bind. bind looks up five text views by id, throws on the first that is missing, and
 * otherwise returns a binding whose fields all refer to views under that root. The layout field is
 * not looked up: it is the root itself, cast, so layout and rootView hold the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;

public final class MonitorSecondaryCollapsedBinding implements ViewBinding {
    @NonNull
    public final MaterialConstraintLayout rootView;

    @NonNull
    public final TextView end;

    /**
     * Same object as rootView; bind assigns the root here instead of searching for a child.
     */
    @NonNull
    public final MaterialConstraintLayout layout;

    @NonNull
    public final TextView location;

    @NonNull
    public final TextView smallEnd;

    @NonNull
    public final TextView start;

    @NonNull
    public final TextView startBand;

    public MonitorSecondaryCollapsedBinding(@NonNull MaterialConstraintLayout rootView,
            @NonNull TextView end, @NonNull MaterialConstraintLayout layout,
            @NonNull TextView location, @NonNull TextView smallEnd, @NonNull TextView start,
            @NonNull TextView startBand) {
        this.rootView = rootView;
        this.end = end;
        this.layout = layout;
        this.location = location;
        this.smallEnd = smallEnd;
        this.start = start;
        this.startBand = startBand;
    }

    @Override
    @NonNull
    public MaterialConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonitorSecondaryCollapsedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id always holds the id being looked up, so a failed lookup leaves the block with the id
        // of that first missing view ready for the error message.
        missingId: {
            id = R.id.end;
            TextView end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so this step never breaks out; a root
            // that is not a MaterialConstraintLayout throws ClassCastException here, before the
            // remaining lookups run.
            MaterialConstraintLayout layout = (MaterialConstraintLayout) rootView;

            // Some lookups use the imported R and others the fully qualified
            // cz.lorrolin.netmonster.R; both name the same class, so the ids match either way.
            id = cz.lorrolin.netmonster.R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = cz.lorrolin.netmonster.R.id.smallEnd;
            TextView smallEnd = ViewBindings.findChildViewById(rootView, id);
            if (smallEnd == null) {
                break missingId;
            }

            id = R.id.start;
            TextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = cz.lorrolin.netmonster.R.id.start_band;
            TextView startBand = ViewBindings.findChildViewById(rootView, id);
            if (startBand == null) {
                break missingId;
            }

            return new MonitorSecondaryCollapsedBinding((MaterialConstraintLayout) rootView, end,
                    layout, location, smallEnd, start, startBand);
        }
        // Turns the failing id into its resource name, for example one ending in id/smallEnd, so
        // the NullPointerException says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MonitorSecondaryCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonitorSecondaryCollapsedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent but attachToRoot false, so layout params fit parent while the
        // returned view is the layout root; it is added to parent only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(cz.lorrolin.netmonster.R.layout.holder_monitor_secondary_collapsed,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
