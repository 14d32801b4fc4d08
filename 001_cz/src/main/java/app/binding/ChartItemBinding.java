/*
 * Holds typed references to the views of one chart row: a SimpleChart, a title TextView and a
 * value TextView under a MaterialConstraintLayout root. Callers either inflate the layout, which
 * then calls bind, or call bind on an existing view; bind looks up each child by ID and fails as
 * soon as one is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.kotlin.presentation.view.SimpleChart;
import cz.lorrolin.netmonster.R;

public final class ChartItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final MaterialConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final SimpleChart chart;

    /**
     * The same object as rootView, kept public so callers can reach the root as a field as well as
     * through getRoot.
     */
    @androidx.annotation.NonNull
    public final MaterialConstraintLayout root;

    @androidx.annotation.NonNull
    public final TextView title;

    @androidx.annotation.NonNull
    public final TextView value;

    private ChartItemBinding(@androidx.annotation.NonNull MaterialConstraintLayout rootView, @androidx.annotation.NonNull SimpleChart chart,
            @androidx.annotation.NonNull MaterialConstraintLayout root, @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull TextView value) {
        this.rootView = rootView;
        this.chart = chart;
        this.root = root;
        this.title = title;
        this.value = value;
    }

    @Override
    @androidx.annotation.NonNull
    public MaterialConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ChartItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ChartItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it; attaching is done
        // separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131558534, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ChartItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id always holds the ID of the latest lookup, so breaking out of this block reports the
        // first view that could not be found; for example, with chart present and title absent,
        // the exception names the title resource.
        missingId: {
            id = R.id.chart;
            SimpleChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }
            // The root is cast from rootView rather than looked up by ID, so a rootView of any
            // other type throws ClassCastException here, but only after chart was found.
            MaterialConstraintLayout root = (MaterialConstraintLayout) rootView;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }
            return new ChartItemBinding((MaterialConstraintLayout) rootView, chart, root, title, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
