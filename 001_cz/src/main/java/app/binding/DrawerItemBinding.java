/*
 * Holds typed references to an icon, a title and a hint image inside a drawer item. The single
 * inflate overload inflates drawer_item straight into the required parent and then binds the
 * parent itself, so the binding's root is that parent. bind can also be called on any view that
 * contains the three IDs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class DrawerItemBinding implements k0.b_2 {

    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final ImageView drawerIcon;

    @androidx.annotation.NonNull
    public final TextView drawerTitle;

    @androidx.annotation.NonNull
    public final ImageView externalHint;

    private DrawerItemBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull ImageView drawerIcon, @androidx.annotation.NonNull TextView drawerTitle, @androidx.annotation.NonNull ImageView externalHint) {
        this.rootView = rootView;
        this.drawerIcon = drawerIcon;
        this.drawerTitle = drawerTitle;
        this.externalHint = externalHint;
    }

    @androidx.annotation.NonNull
    public static DrawerItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // i is updated before each check, so the exception names the first ID without a view, in
        // the order icon, title, hint.
        int i = R.id.drawer_icon;
        ImageView imageView = (ImageView) k0.c.a(rootView, R.id.drawer_icon);
        if (imageView != null) {
            i = R.id.drawer_title;
            TextView textView = (TextView) k0.c.a(rootView, R.id.drawer_title);
            if (textView != null) {
                i = R.id.external_hint;
                ImageView imageView2 = (ImageView) k0.c.a(rootView, R.id.external_hint);
                if (imageView2 != null) {
                    return new DrawerItemBinding(rootView, imageView, textView, imageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static DrawerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // A null parent is rejected, with a message naming parent, before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent. That is why bind runs on parent
        // rather than on the returned view.
        inflater.inflate(R.layout.drawer_item, parent);
        return bind(parent);
    }

    @Override // k0.b_2
    @androidx.annotation.NonNull
    public View n() {
        // When the binding came from inflate, this is the parent passed in, not a view created
        // from drawer_item.
        return this.rootView;
    }
}
