/*
 * Binds a layout with a LinearLayout root to the summary and title TextViews and a widget_frame
 * LinearLayout, found by the platform's android.R ids. bind tries them in that fixed order and
 * stops at the first one that is missing. The two inflate overloads inflate the layout and then
 * call the same bind. All three references are stored once and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferenceWidgetBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView summary;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final LinearLayout widgetFrame;

    private PreferenceWidgetBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView summary, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull LinearLayout widgetFrame) {
        this.root = rootView;
        this.summary = summary;
        this.title = title;
        this.widgetFrame = widgetFrame;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static PreferenceWidgetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PreferenceWidgetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching. Attaching happens only through addView
        // when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(2131558618, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PreferenceWidgetBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the current lookup, so a layout lacking title, for example, throws with
        // android.R.id.title's name, even though summary was found.
        int id = android.R.id.summary;
        TextView summary = ViewBindings.findChildViewById(rootView, android.R.id.summary);
        if (summary != null) {
            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
            if (title != null) {
                id = android.R.id.widget_frame;
                // The inferred LinearLayout type means a widget_frame declared as another class
                // fails with ClassCastException at this assignment rather than at the throw.
                LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, android.R.id.widget_frame);
                if (widgetFrame != null) {
                    // All three views were found by this point; casting the root to LinearLayout
                    // is the last thing that can fail.
                    return new PreferenceWidgetBinding((LinearLayout) rootView, summary, title, widgetFrame);
                }
            }
        }
        // Each failed lookup lands here, with the message built from the resource name of the id
        // stored last.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
