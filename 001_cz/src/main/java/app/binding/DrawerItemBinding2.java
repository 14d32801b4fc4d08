/*
 * Wraps a layout whose root is itself a DrawerItem, with no child views to look up. bind only
 * checks and casts the root, and the inflate methods create the layout and route it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cz.lorrolin.netmonster.view.DrawerItem;

public final class DrawerItemBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final DrawerItem rootView;

    private DrawerItemBinding2(@androidx.annotation.NonNull DrawerItem rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    public static DrawerItemBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // Checked explicitly despite the NonNull annotation, since Java does not enforce it at run
        // time. A non-null view that is not a DrawerItem throws ClassCastException from the cast.
        if (rootView != null) {
            return new DrawerItemBinding2((DrawerItem) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @androidx.annotation.NonNull
    public static DrawerItemBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DrawerItemBinding2 inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(2131558520, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    /**
     * Returns the root typed as DrawerItem, while getRoot returns the same object as a plain View.
     */
    @androidx.annotation.NonNull
    public DrawerItem getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }
}
