/*
 * Binds a small ConstraintLayout-rooted layout holding two TextViews, operatorName and technology,
 * either from a fresh inflate or from an existing view. bind looks up both by ID and casts the
 * root only after both are found.
 */
package app.binding;

import cz.lorrolin.netmonster.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OperatorBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView operatorName;

    @androidx.annotation.NonNull
    public final TextView technology;

    private OperatorBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull TextView operatorName,
            @androidx.annotation.NonNull TextView technology) {
        this.rootView = rootView;
        this.operatorName = operatorName;
        this.technology = technology;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static OperatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static OperatorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached, with parent only supplying layout params; addView
        // attaches it when attachToParent is true, so that case needs a non-null parent.
        View root = inflater.inflate(2131558535, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static OperatorBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id keeps the last ID tried, so the exception names operator_name if that view is absent,
        // and technology otherwise.
        missingId: {
            id = R.id.operator_name;
            TextView operatorName = ViewBindings.findChildViewById(rootView, id);
            if (operatorName == null) {
                break missingId;
            }
            id = R.id.technology;
            TextView technology = ViewBindings.findChildViewById(rootView, id);
            if (technology == null) {
                break missingId;
            }
            // The root cast happens here, so a root that is not a ConstraintLayout throws
            // ClassCastException only when both TextViews were found.
            return new OperatorBinding((ConstraintLayout) rootView, operatorName, technology);
        }
        // Resolves the failing ID to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
