/*
 * Binds the views of the monitor update layout to final fields, with a MaterialLinearLayout root.
 * inflate builds holder_monitor_update and hands the root to bind. bind finds six children by id
 * in a fixed order: three MaterialButtons, a ConstraintLayout, an ImageView and a TextView. If any
 * is absent it throws with that view's resource name; otherwise every field of the returned
 * binding is non-null and refers to a view under the same root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.MaterialLinearLayout;
import cz.lorrolin.netmonster.R;

public final class MonitorUpdateBinding implements ViewBinding {
    @NonNull
    public final MaterialLinearLayout rootView;

    @NonNull
    public final MaterialButton download;

    @NonNull
    public final MaterialButton downloadAutomatically;

    /**
     * A ConstraintLayout found by its own id, separate from the root; bind requires it to exist
     * just like the buttons and text.
     */
    @NonNull
    public final ConstraintLayout downloadAutomaticallyLayout;

    @NonNull
    public final ImageView help;

    @NonNull
    public final MaterialButton postpone;

    @NonNull
    public final TextView updateText;

    public MonitorUpdateBinding(@NonNull MaterialLinearLayout rootView,
            @NonNull MaterialButton download, @NonNull MaterialButton downloadAutomatically,
            @NonNull ConstraintLayout downloadAutomaticallyLayout, @NonNull ImageView help,
            @NonNull MaterialButton postpone, @NonNull TextView updateText) {
        this.rootView = rootView;
        this.download = download;
        this.downloadAutomatically = downloadAutomatically;
        this.downloadAutomaticallyLayout = downloadAutomaticallyLayout;
        this.help = help;
        this.postpone = postpone;
        this.updateText = updateText;
    }

    @Override
    @NonNull
    public MaterialLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonitorUpdateBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path with id still
        // set; e.g. if download and downloadAutomatically resolve but downloadAutomaticallyLayout
        // does not, the message names downloadAutomaticallyLayout.
        missingId: {
            id = R.id.download;
            MaterialButton download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.downloadAutomatically;
            MaterialButton downloadAutomatically = ViewBindings.findChildViewById(rootView, id);
            if (downloadAutomatically == null) {
                break missingId;
            }

            id = R.id.downloadAutomaticallyLayout;
            ConstraintLayout downloadAutomaticallyLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadAutomaticallyLayout == null) {
                break missingId;
            }

            id = R.id.help;
            ImageView help = ViewBindings.findChildViewById(rootView, id);
            if (help == null) {
                break missingId;
            }

            id = R.id.postpone;
            MaterialButton postpone = ViewBindings.findChildViewById(rootView, id);
            if (postpone == null) {
                break missingId;
            }

            // The field updateText maps to the resource id update_text; renaming either side means
            // changing this line too, or bind will fail at run time.
            id = R.id.update_text;
            TextView updateText = ViewBindings.findChildViewById(rootView, id);
            if (updateText == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups succeed; a root of another type
            // throws ClassCastException instead of the missing-view exception.
            return new MonitorUpdateBinding((MaterialLinearLayout) rootView, download,
                    downloadAutomatically, downloadAutomaticallyLayout, help, postpone,
                    updateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying the resource name; only the first missing id
        // is named, even if several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MonitorUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonitorUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params; attachToRoot
        // stays false so the layout root, not parent, is returned and bound.
        View root = inflater.inflate(R.layout.holder_monitor_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
