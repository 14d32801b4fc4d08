/*
 * Binds the views of the subscription dialog layout to final fields, with a LinearLayout root.
 * inflate builds dialog_subscription and passes its root to bind. bind looks up twelve children by
 * id in a fixed order and throws with the resource name of the first one missing. bottomSheet is
 * not looked up but taken from the root itself, so bottomSheet and rootView hold the same object.
 * A binding returned by bind therefore has every field non-null, each pointing into the one
 * inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.SubscriptionView;
import cz.lorrolin.netmonster.R;

public final class SubscriptionDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SubscriptionView annual;

    /**
     * Same object as rootView; bind assigns the root here instead of searching for a child.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final MaterialButton close;

    @NonNull
    public final ImageView handle;

    @NonNull
    public final LinearLayout innerContainer;

    @NonNull
    public final TextView legal;

    @NonNull
    public final SubscriptionView monthly;

    @NonNull
    public final MaterialButton ok;

    @NonNull
    public final LinearLayout options;

    @NonNull
    public final TextView textOption1;

    @NonNull
    public final TextView textOption2;

    @NonNull
    public final TextView textTrial;

    @NonNull
    public final TextView title;

    /**
     * Stores its arguments without checks; only bind guarantees that each view exists and that all
     * of them sit under the same root.
     */
    public SubscriptionDialogBinding(@NonNull LinearLayout rootView,
            @NonNull SubscriptionView annual, @NonNull LinearLayout bottomSheet,
            @NonNull MaterialButton close, @NonNull ImageView handle,
            @NonNull LinearLayout innerContainer, @NonNull TextView legal,
            @NonNull SubscriptionView monthly, @NonNull MaterialButton ok,
            @NonNull LinearLayout options, @NonNull TextView textOption1,
            @NonNull TextView textOption2, @NonNull TextView textTrial, @NonNull TextView title) {
        this.rootView = rootView;
        this.annual = annual;
        this.bottomSheet = bottomSheet;
        this.close = close;
        this.handle = handle;
        this.innerContainer = innerContainer;
        this.legal = legal;
        this.monthly = monthly;
        this.ok = ok;
        this.options = options;
        this.textOption1 = textOption1;
        this.textOption2 = textOption2;
        this.textTrial = textTrial;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id tracks the lookup in progress, so leaving the block hands the failing id to the error
        // path; e.g. if annual and close resolve but handle does not, the message names handle.
        missingId: {
            id = R.id.annual;
            SubscriptionView annual = ViewBindings.findChildViewById(rootView, id);
            if (annual == null) {
                break missingId;
            }

            // Taking the root instead of a child means this step never breaks out; it throws
            // ClassCastException if the root is not a LinearLayout, and does so before the later
            // lookups run.
            LinearLayout bottomSheet = (LinearLayout) rootView;

            id = R.id.close;
            MaterialButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.handle;
            ImageView handle = ViewBindings.findChildViewById(rootView, id);
            if (handle == null) {
                break missingId;
            }

            // Resource ids use underscores while fields use camel case, e.g. inner_container for
            // innerContainer; the two must stay paired when either one is renamed.
            id = R.id.inner_container;
            LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
            if (innerContainer == null) {
                break missingId;
            }

            id = R.id.legal;
            TextView legal = ViewBindings.findChildViewById(rootView, id);
            if (legal == null) {
                break missingId;
            }

            id = R.id.monthly;
            SubscriptionView monthly = ViewBindings.findChildViewById(rootView, id);
            if (monthly == null) {
                break missingId;
            }

            id = R.id.ok;
            MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.options;
            LinearLayout options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            // text_option_1 and text_option_2 are distinct ids; swapping these two lookups would
            // swap which TextView each field refers to without raising any error.
            id = R.id.text_option_1;
            TextView textOption1 = ViewBindings.findChildViewById(rootView, id);
            if (textOption1 == null) {
                break missingId;
            }

            id = R.id.text_option_2;
            TextView textOption2 = ViewBindings.findChildViewById(rootView, id);
            if (textOption2 == null) {
                break missingId;
            }

            id = R.id.text_trial;
            TextView textTrial = ViewBindings.findChildViewById(rootView, id);
            if (textTrial == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only once all twelve lookups return views; the root goes in both as rootView
            // and, through bottomSheet, as a second field.
            return new SubscriptionDialogBinding((LinearLayout) rootView, annual, bottomSheet,
                    close, handle, innerContainer, legal, monthly, ok, options, textOption1,
                    textOption2, textTrial, title);
        }
        // getResourceName turns the numeric id into a readable name for the exception text; only
        // the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent but attachToRoot false, so layout params fit parent while the
        // layout root is returned; it is added to parent only when attachToParent is true, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
