/*
 * Wraps the location layout, whose root is a single TextView. So rootView, location, getLocation
 * and n all refer to one and the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class LocationBinding implements k0.b_2 {

    @androidx.annotation.NonNull
    private final TextView rootView;

    @androidx.annotation.NonNull
    public final TextView location;

    private LocationBinding(@androidx.annotation.NonNull TextView rootView, @androidx.annotation.NonNull TextView location) {
        this.rootView = rootView;
        this.location = location;
    }

    @androidx.annotation.NonNull
    public static LocationBinding bind(@androidx.annotation.NonNull View rootView) {
        // A null root gets a NullPointerException naming rootView. A root that is not a TextView
        // fails the cast with ClassCastException instead.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new LocationBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @androidx.annotation.NonNull
    public static LocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LocationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so attachToParent true requires a non-null
        // parent. Otherwise the parent only supplies layout params.
        View inflate = inflater.inflate(R.layout.location, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public TextView getLocation() {
        return this.rootView;
    }

    @Override // k0.b_2
    @androidx.annotation.NonNull
    public View n() {
        return getLocation();
    }
}
