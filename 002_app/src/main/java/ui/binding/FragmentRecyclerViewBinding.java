/*
 * Wraps the fragment_recycler_view layout, whose only view is a RecyclerView at the root, so bind
 * needs no child lookup and exposes that one view under two fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cz.lorrolin.netmonster.R;

/**
 * A view binding for FragmentRecyclerView layout file.
 * Provides direct and null-safe access to its views.
 */
public final class FragmentRecyclerViewBinding implements ViewBinding {

    /**
     * Recycler view
     */
    @NonNull
    public final RecyclerView rootView;

    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentRecyclerViewBinding(@NonNull RecyclerView rootView,
                                       @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentRecyclerViewBinding bind(@NonNull View rootView) {
        // An explicit null check gives a NullPointerException with the message rootView instead of
        // failing later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root is the RecyclerView itself; a root of any other type throws
        // ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentRecyclerViewBinding((RecyclerView) rootView, recyclerView);
    }
}
