/*
 * Binds a layout with a LinearLayout root to the summary and title TextViews and the widget_frame
 * LinearLayout, all found by platform android.R ids and checked in that order. Both inflate
 * overloads and direct calls to bind share one path. The object exists only when all three views
 * were found. widgetFrame is typed as LinearLayout, so the layout must put a LinearLayout under
 * that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreferenceCheckBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView summary;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final LinearLayout widgetFrame;

    private PreferenceCheckBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView summary, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull LinearLayout widgetFrame) {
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
    public static PreferenceCheckBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PreferenceCheckBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. attachToParent true makes addView run below, which
        // requires a non-null parent.
        View root = inflater.inflate(2131558620, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PreferenceCheckBinding bind(@androidx.annotation.NonNull View rootView) {
        // id always matches the lookup in progress, so the exception names the first missing view.
        // Example: summary and title found, widget_frame absent, leaves id at
        // android.R.id.widget_frame.
        int id = android.R.id.summary;
        TextView summary = ViewBindings.findChildViewById(rootView, android.R.id.summary);
        if (summary != null) {
            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
            if (title != null) {
                id = android.R.id.widget_frame;
                // The variable's type fixes what findChildViewById returns. A widget_frame of
                // another view class fails with ClassCastException here rather than reaching the
                // throw.
                LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, android.R.id.widget_frame);
                if (widgetFrame != null) {
                    // Reached only after all three lookups; the root is cast to LinearLayout here.
                    return new PreferenceCheckBinding((LinearLayout) rootView, summary, title, widgetFrame);
                }
            }
        }
        // The single exit for any missing view. getResourceName converts the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
