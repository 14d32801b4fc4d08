/*
 * Binds a subscription row whose views are inflated straight into a given parent. inflate adds the
 * ui_subscription layout's views under parent and binds parent itself, so rootView is the caller's
 * view rather than one created here. bind finds description, price and title text views by id and
 * throws, naming the first missing id, if any is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class UiSubscriptionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView title;

    public UiSubscriptionBinding(@NonNull View rootView, @NonNull TextView description,
            @NonNull TextView price, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.price = price;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UiSubscriptionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so a null result breaks out with that id; e.g. if
        // description and price resolve but title does not, the error names title.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // No cast is made, so any View works as the root as long as all three text views are
            // found beneath it.
            return new UiSubscriptionBinding(rootView, description, price, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UiSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is only an annotation, so a null parent is rejected here with an explicit
        // NullPointerException before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, so the lookups that follow run
        // on parent itself.
        inflater.inflate(R.layout.ui_subscription, parent);
        return bind(parent);
    }
}
