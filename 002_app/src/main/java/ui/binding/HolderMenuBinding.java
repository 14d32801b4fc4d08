/*
 * Wraps the holder_menu layout, whose root is a single DrawerItem with no child lookups, so the
 * binding holds only that root and bind just checks and casts it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.DrawerItem;

/**
 * A view binding for HolderMenu layout file.
 * Provides direct and null-safe access to its views.
 */
public final class HolderMenuBinding implements ViewBinding {

    /**
     * The layout's only view; also the value returned by getRoot.
     */
    @NonNull
    public final DrawerItem rootView;

    public HolderMenuBinding(@NonNull DrawerItem rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public DrawerItem getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout root; parent, when given, only supplies
     * layout params unless attachToParent requests an explicit addView.
     */
    @NonNull
    public static HolderMenuBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderMenuBinding bind(@NonNull View rootView) {
        // Rejects null up front with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casting makes the root's type a precondition: a view that is not a DrawerItem throws
        // ClassCastException.
        return new HolderMenuBinding((DrawerItem) rootView);
    }
}
