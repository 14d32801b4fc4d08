/*
 * Holds typed references to the detail_row views: a ConstraintLayout root with a guideline and two
 * text views. Both inflate overloads end in bind, and bind can also take a root that is already
 * inflated. bind checks each required child in a fixed order and builds the instance only when all
 * are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class DetailRowBinding implements k0.b_2 {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final Guideline center;

    @androidx.annotation.NonNull
    public final ConstraintLayout container;

    @androidx.annotation.NonNull
    public final TextView name;

    @androidx.annotation.NonNull
    public final TextView value;

    private DetailRowBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull Guideline center, @androidx.annotation.NonNull TextView name, @androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull TextView value) {
        this.rootView = rootView;
        this.center = center;
        this.name = name;
        // container gets the same object as rootView, because bind passes its one ConstraintLayout
        // for both parameters.
        this.container = root;
        this.value = value;
    }

    @androidx.annotation.NonNull
    public static DetailRowBinding bind(@androidx.annotation.NonNull View rootView) {
        // i holds the ID being checked, so the exception names the first missing one. For example,
        // if center is found but name is not, i is R.id.name when the throw is reached.
        int i = R.id.center;
        Guideline guideline = (Guideline) k0.c.a(rootView, R.id.center);
        if (guideline != null) {
            i = R.id.name;
            TextView textView = (TextView) k0.c.a(rootView, R.id.name);
            if (textView != null) {
                // A root that is not a ConstraintLayout fails here with ClassCastException, not
                // with the missing-view message.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                i = R.id.value;
                TextView textView2 = (TextView) k0.c.a(rootView, R.id.value);
                if (textView2 != null) {
                    return new DetailRowBinding(constraintLayout, guideline, textView, constraintLayout, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static DetailRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DetailRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View inflate = inflater.inflate(R.layout.detail_row, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override // k0.b_2
    @androidx.annotation.NonNull
    public View n() {
        return getRootLayout();
    }
}
