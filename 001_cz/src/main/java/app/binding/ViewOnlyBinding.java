/*
 * Wraps an inflated view that has no named children, so the binding carries only its root; bind
 * accepts any non-null View with no cast and no lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ViewOnlyBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final View root;

    private ViewOnlyBinding(@androidx.annotation.NonNull View rootView) {
        this.root = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static ViewOnlyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewOnlyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. addView runs only when attachToParent is true and
        // needs a non-null parent.
        View root = inflater.inflate(2131558621, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewOnlyBinding bind(@androidx.annotation.NonNull View rootView) {
        // With no child lookups, this check is the only way bind can fail: a null root gives a
        // NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");
        return new ViewOnlyBinding(rootView);
    }
}
