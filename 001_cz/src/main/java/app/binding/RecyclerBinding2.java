/*
 * Wraps the recycler layout, whose root view is itself the RecyclerView, as a typed binding. Both
 * inflate overloads create the view, optionally attach it with addView, and then hand it to bind,
 * which casts it and stores it in both fields.
 */
package app.binding;

import android.view.LayoutInflater;
import cz.lorrolin.netmonster.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout's root is the RecyclerView itself, so rootView and recyclerView hold the same
 * instance.
 */
public final class RecyclerBinding2 implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final RecyclerView rootView;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    private RecyclerBinding2(@androidx.annotation.NonNull RecyclerView rootView, @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static RecyclerBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // Tested before the cast so that a null root fails with an exception naming the parameter.
        if (rootView != null) {
            // No child lookup is needed because the root is the list; a root of any other type
            // throws ClassCastException here.
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new RecyclerBinding2(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    @androidx.annotation.NonNull
    public static RecyclerBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the view is left detached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static RecyclerBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; attaching is done by addView. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public RecyclerView getRecyclerView() {
        return this.rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRecyclerView();
    }
}
