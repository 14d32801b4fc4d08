/*
 * Binds the ui_drawer_item layout's icon, title and external-hint views, but the root it holds is
 * the parent view passed to inflate, not a view of the layout's own. inflate adds the layout's
 * contents straight into that parent and then binds the parent. bind looks up the three children
 * in a fixed order and throws with the first missing id's name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

/**
 * A view binding for UiDrawerItem layout file.
 * Provides direct and null-safe access to its views.
 */
public final class UiDrawerItemBinding implements ViewBinding {

    /**
     * Root view
     */
    @NonNull
    public final View rootView;

    /**
     * Item's icon
     */
    @NonNull
    public final ImageView drawerIcon;

    /**
     * Item's title
     */
    @NonNull
    public final TextView drawerTitle;

    /**
     * External hint icon
     */
    @NonNull
    public final ImageView externalHint;

    public UiDrawerItemBinding(@NonNull View rootView, @NonNull ImageView drawerIcon,
                               @NonNull TextView drawerTitle, @NonNull ImageView externalHint) {
        this.rootView = rootView;
        this.drawerIcon = drawerIcon;
        this.drawerTitle = drawerTitle;
        this.externalHint = externalHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings there is no parent-less overload and no attach flag; the parent is
     * mandatory because the inflated views are always added to it.
     */
    @NonNull
    public static UiDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // Explicit check so a null parent fails with the message parent before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, and its return value
        // is ignored because bind works from parent instead.
        inflater.inflate(R.layout.ui_drawer_item, parent);
        // Binding the parent means getRoot later returns that caller-owned view, and lookups
        // search everything under it, so the ids must be unique within the parent.
        return bind(parent);
    }

    /**
     * rootView may be any view containing the three ids; it is stored as is, without a cast.
     */
    @NonNull
    public static UiDrawerItemBinding bind(@NonNull View rootView) {
        // Remember the id of the first missing child and report it below.
        int id;
        // A miss records its id and breaks out, skipping the return; the code after the block runs
        // only with id set.
        missingId:
        {
            ImageView drawerIcon = ViewBindings.findChildViewById(rootView, R.id.drawer_icon);
            if (drawerIcon == null) {
                id = R.id.drawer_icon;
                break missingId;
            }

            TextView drawerTitle = ViewBindings.findChildViewById(rootView, R.id.drawer_title);
            if (drawerTitle == null) {
                id = R.id.drawer_title;
                break missingId;
            }

            ImageView externalHint = ViewBindings.findChildViewById(rootView, R.id.external_hint);
            if (externalHint == null) {
                id = R.id.external_hint;
                break missingId;
            }

            // rootView is stored unchanged; after inflate it is the parent the caller passed in.
            return new UiDrawerItemBinding(rootView, drawerIcon, drawerTitle, externalHint);
        }
        // Converts the missing id to its full resource name, so a missing external_hint yields a
        // message ending in id/external_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
