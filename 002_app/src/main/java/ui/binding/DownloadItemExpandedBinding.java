/*
 * Holds direct references to the views of the expanded download item layout, so callers reach them
 * without repeated id lookups. inflate builds holder_download_item_expanded and hands its root to
 * bind. bind can also be called alone on a view that already holds that layout. bind resolves ten
 * child views by id in a fixed order and throws on the first one missing, so a binding returned by
 * bind has every field non-null. All fields are final and set once in the constructor, and getRoot
 * returns the layout the children were found under.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;

/**
 * The root must be a MaterialConstraintLayout; bind casts the given view to that type after its
 * lookups, so binding a view of another type throws ClassCastException.
 */
public final class DownloadItemExpandedBinding implements ViewBinding {
    @NonNull
    public final MaterialConstraintLayout rootView;

    @NonNull
    public final MaterialButton copy;

    @NonNull
    public final MaterialButton delete;

    @NonNull
    public final MaterialButton edit;

    @NonNull
    public final ImageView expand;

    @NonNull
    public final TextView frequency;

    @NonNull
    public final TextView lastUpdated;

    @NonNull
    public final TextView operatorName;

    @NonNull
    public final TextView regions;

    @NonNull
    public final ImageView state;

    @NonNull
    public final MaterialButton updateNow;

    /**
     * Stores the given views as they are, with no lookup or null check; bind is the path that
     * verifies each one exists under the same root.
     */
    public DownloadItemExpandedBinding(@NonNull MaterialConstraintLayout rootView,
            @NonNull MaterialButton copy, @NonNull MaterialButton delete,
            @NonNull MaterialButton edit, @NonNull ImageView expand, @NonNull TextView frequency,
            @NonNull TextView lastUpdated, @NonNull TextView operatorName,
            @NonNull TextView regions, @NonNull ImageView state,
            @NonNull MaterialButton updateNow) {
        this.rootView = rootView;
        this.copy = copy;
        this.delete = delete;
        this.edit = edit;
        this.expand = expand;
        this.frequency = frequency;
        this.lastUpdated = lastUpdated;
        this.operatorName = operatorName;
        this.regions = regions;
        this.state = state;
        this.updateNow = updateNow;
    }

    @Override
    @NonNull
    public MaterialConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadItemExpandedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and the block is
        // left, id still holds the id that failed; e.g. if copy and delete resolve but edit does
        // not, the error names edit's resource.
        missingId: {
            id = R.id.copy;
            MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.delete;
            MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.edit;
            MaterialButton edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.expand;
            ImageView expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }

            id = R.id.frequency;
            TextView frequency = ViewBindings.findChildViewById(rootView, id);
            if (frequency == null) {
                break missingId;
            }

            id = R.id.lastUpdated;
            TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdated == null) {
                break missingId;
            }

            id = R.id.operatorName;
            TextView operatorName = ViewBindings.findChildViewById(rootView, id);
            if (operatorName == null) {
                break missingId;
            }

            id = R.id.regions;
            TextView regions = ViewBindings.findChildViewById(rootView, id);
            if (regions == null) {
                break missingId;
            }

            id = R.id.state;
            ImageView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            id = R.id.updateNow;
            MaterialButton updateNow = ViewBindings.findChildViewById(rootView, id);
            if (updateNow == null) {
                break missingId;
            }

            // Reached only when all ten lookups return a view; the root is cast here, after the
            // lookups, not before them.
            return new DownloadItemExpandedBinding((MaterialConstraintLayout) rootView, copy,
                    delete, edit, expand, frequency, lastUpdated, operatorName, regions, state,
                    updateNow);
        }
        // getResourceName turns the numeric id back into its package:type/name form so the
        // exception text names the missing view; only the first missing id is reported, even if
        // several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DownloadItemExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadItemExpandedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent while still returning the inflated root rather than parent; the root is then
        // added by hand only when asked, so attachToParent true needs a non-null parent or addView
        // throws.
        View root = inflater.inflate(R.layout.holder_download_item_expanded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root, not on parent, so the lookups search only this layout's
        // views.
        return bind(root);
    }
}
