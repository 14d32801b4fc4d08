/*
 * Binds a layout whose LinearLayout root holds a handle ImageView and a RecyclerView, storing the
 * root as both rootView and bottomSheet. inflate and inflateAttached inflate the layout and pass
 * its root to bind. bind resolves both children or throws with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class BottomSheetListBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout bottomSheet;
    @androidx.annotation.NonNull
    public final ImageView handle;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    private BottomSheetListBinding2(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout bottomSheet, @androidx.annotation.NonNull ImageView handle, @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.handle = handle;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static BottomSheetListBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when both children are present.
        LinearLayout bottomSheet = (LinearLayout) rootView;
        // id of the view looked up last, reported when it is missing
        int id = R.id.handle;
        // This id is read from R.id.handle, while the RecyclerView lookup uses a numeric literal;
        // both searches run under the same root.
        ImageView handle = ViewBindings.findChildViewById(rootView, R.id.handle);
        if (handle != null) {
            // Reassigned before the second lookup so that, with the handle found and the
            // RecyclerView absent, the message names 2131362449.
            id = 2131362449;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362449);
            if (recyclerView != null) {
                return new BottomSheetListBinding2(bottomSheet, bottomSheet, handle, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static BottomSheetListBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BottomSheetListBinding2 inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then attached by addView only when asked; with attachToParent
        // true, a null parent makes addView throw.
        View itemView = inflater.inflate(2131558470, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }
}
