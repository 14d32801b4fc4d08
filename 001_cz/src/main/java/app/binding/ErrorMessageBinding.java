/*
 * Binds a layout with a MaterialConstraintLayout root holding a Button and two TextViews,
 * errorMessage and title. inflate and inflateAttached inflate the layout and pass the root to
 * bind. bind looks up the three children in order and either returns the binding or throws, naming
 * the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;

public final class ErrorMessageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final MaterialConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final Button errorButton;
    @androidx.annotation.NonNull
    public final TextView errorMessage;
    @androidx.annotation.NonNull
    public final TextView title;

    private ErrorMessageBinding(@androidx.annotation.NonNull MaterialConstraintLayout rootView, @androidx.annotation.NonNull Button errorButton, @androidx.annotation.NonNull TextView errorMessage, @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.errorButton = errorButton;
        this.errorMessage = errorMessage;
        this.title = title;
    }

    /**
     * The root is cast only when constructing the result, so a wrong root type surfaces as
     * ClassCastException only after all three children were found.
     */
    @androidx.annotation.NonNull
    public static ErrorMessageBinding bind(@androidx.annotation.NonNull View rootView) {
        // id of the view looked up last, reported when it is missing
        int id = 2131362125;
        Button errorButton = (Button) ViewBindings.findChildViewById(rootView, 2131362125);
        if (errorButton != null) {
            id = 2131362126;
            TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, 2131362126);
            if (errorMessage != null) {
                // Reset before the last lookup: with errorButton and errorMessage present but no
                // title, the message names 2131362648.
                id = 2131362648;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131362648);
                if (title != null) {
                    return new ErrorMessageBinding((MaterialConstraintLayout) rootView, errorButton, errorMessage, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static ErrorMessageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * attachToParent true calls addView on parent, so it needs a non-null parent; the inflater
     * itself never attaches the view.
     */
    @androidx.annotation.NonNull
    public static ErrorMessageBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(2131558523, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    /**
     * Typed accessor for the root; getRoot returns the same object widened to View.
     */
    @androidx.annotation.NonNull
    public MaterialConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }
}
