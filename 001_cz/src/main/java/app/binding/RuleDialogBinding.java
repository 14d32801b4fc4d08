/*
 * Binds a layout with a MaterialLinearLayout root containing two MaterialButtons (download and
 * postpone) and two TextViews (ruleText and ruleTitle). inflate and inflateAttached inflate the
 * layout and pass the root to bind. bind looks up the four children in order and either builds the
 * binding or throws, naming the first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.MaterialLinearLayout;

public final class RuleDialogBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final MaterialLinearLayout rootView;
    @androidx.annotation.NonNull
    public final MaterialButton download;
    @androidx.annotation.NonNull
    public final MaterialButton postpone;
    @androidx.annotation.NonNull
    public final TextView ruleText;
    @androidx.annotation.NonNull
    public final TextView ruleTitle;

    private RuleDialogBinding(@androidx.annotation.NonNull MaterialLinearLayout rootView, @androidx.annotation.NonNull MaterialButton download, @androidx.annotation.NonNull MaterialButton postpone, @androidx.annotation.NonNull TextView ruleText, @androidx.annotation.NonNull TextView ruleTitle) {
        this.rootView = rootView;
        this.download = download;
        this.postpone = postpone;
        this.ruleText = ruleText;
        this.ruleTitle = ruleTitle;
    }

    /**
     * Order is download, postpone, ruleText, ruleTitle, with id updated before each search. If
     * both buttons and ruleText exist but ruleTitle does not, the exception names 2131362467.
     */
    @androidx.annotation.NonNull
    public static RuleDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        // id of the view looked up last, reported when it is missing
        int id = 2131362078;
        MaterialButton download = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362078);
        if (download != null) {
            id = 2131362422;
            MaterialButton postpone = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362422);
            if (postpone != null) {
                id = 2131362466;
                TextView ruleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362466);
                if (ruleText != null) {
                    id = 2131362467;
                    TextView ruleTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131362467);
                    if (ruleTitle != null) {
                        // The two buttons share a type and so do the two texts, so only the
                        // argument order keeps each pair from being swapped. The root cast to
                        // MaterialLinearLayout happens only here.
                        return new RuleDialogBinding((MaterialLinearLayout) rootView, download, postpone, ruleText, ruleTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static RuleDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Inflates detached so bind receives the layout's own root. Attachment through addView happens
     * only with attachToParent true, which needs a non-null parent.
     */
    @androidx.annotation.NonNull
    public static RuleDialogBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(2131558522, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    /**
     * Typed accessor for the root; getRoot returns the same object as a View.
     */
    @androidx.annotation.NonNull
    public MaterialLinearLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }
}
