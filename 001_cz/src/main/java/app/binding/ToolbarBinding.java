/*
 * Wraps the toolbar layout, whose root view is itself a MaterialToolbar, as a typed binding. The
 * inflate overloads build the view, optionally attach it with addView, and pass it to bind, which
 * casts it and stores it in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import cz.lorrolin.netmonster.R;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The layout's root is the toolbar itself, so rootView and toolbar hold the same instance.
 */
public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final MaterialToolbar rootView;

    @androidx.annotation.NonNull
    public final MaterialToolbar toolbar;

    private ToolbarBinding(@androidx.annotation.NonNull MaterialToolbar rootView, @androidx.annotation.NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static ToolbarBinding bind(@androidx.annotation.NonNull View rootView) {
        // Checked before the cast so that a null root fails with an exception naming the
        // parameter.
        if (rootView != null) {
            // No child search is done because the root is the toolbar; a root of another type
            // throws ClassCastException here.
            MaterialToolbar toolbar = (MaterialToolbar) rootView;
            return new ToolbarBinding(toolbar, toolbar);
        }
        throw new NullPointerException("rootView");
    }

    @androidx.annotation.NonNull
    public static ToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the toolbar stays detached with no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ToolbarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; attaching is done by addView. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public MaterialToolbar getToolbar() {
        // getRoot goes through this getter, so both return the one instance.
        return this.rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getToolbar();
    }
}
