/*
 * Wraps the root of one layout as a plain View, with no child lookups. bind checks it for null and
 * stores it, and the inflate methods create the layout and pass it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class PlainViewBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final View rootView;

    private PlainViewBinding2(@androidx.annotation.NonNull View rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    public static PlainViewBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // Explicit check because the NonNull annotation is not enforced at run time. No cast is
        // made, so any view type is accepted.
        if (rootView != null) {
            return new PlainViewBinding2(rootView);
        }
        throw new NullPointerException("rootView");
    }

    @androidx.annotation.NonNull
    public static PlainViewBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PlainViewBinding2 inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(2131558521, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public View getRoot() {
        // No typed accessor exists here, so the field is returned directly.
        return this.rootView;
    }
}
