/*
 * Binds a layout with a LinearLayout root to two TextViews found by the platform ids
 * android.R.id.summary and android.R.id.title, not by ids of the app's own, so the layout must
 * declare those framework ids. Inflating and binding an existing view share one find-or-throw
 * path, which checks summary first, then title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferenceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView summary;

    @androidx.annotation.NonNull
    public final TextView title;

    private PreferenceBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView summary, @androidx.annotation.NonNull TextView title) {
        this.root = rootView;
        this.summary = summary;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static PreferenceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PreferenceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the view. addView runs only when attachToParent is true and
        // needs a non-null parent.
        View root = inflater.inflate(2131558619, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PreferenceBinding bind(@androidx.annotation.NonNull View rootView) {
        // id follows the lookup being tried. If summary is found but title is not, id holds
        // android.R.id.title when the throw runs, so the message names title.
        int id = android.R.id.summary;
        // No explicit cast here: the generic findChildViewById takes TextView from the variable's
        // type, so a view of another class still fails with ClassCastException at this assignment.
        TextView summary = ViewBindings.findChildViewById(rootView, android.R.id.summary);
        if (summary != null) {
            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
            if (title != null) {
                // Reached only when both views were found. The root is cast to LinearLayout only
                // at this point.
                return new PreferenceBinding((LinearLayout) rootView, summary, title);
            }
        }
        // getResourceName resolves framework ids as well, so the message shows the platform
        // resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
