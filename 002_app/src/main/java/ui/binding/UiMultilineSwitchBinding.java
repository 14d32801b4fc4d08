/*
 * Binds a multiline switch row whose views are inflated straight into a given parent. inflate adds
 * the ui_multiline_switch layout's views under parent and then binds parent itself, so rootView is
 * the parent passed in rather than a view created here. bind finds the description text, the
 * switch and the title by id and throws, naming the first missing id, if any is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class UiMultilineSwitchBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final SwitchCompat switchToggle;

    @NonNull
    public final TextView title;

    public UiMultilineSwitchBinding(@NonNull View rootView, @NonNull TextView description,
            @NonNull SwitchCompat switchToggle, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.switchToggle = switchToggle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UiMultilineSwitchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id holds the id being looked up, so a null result breaks out with the name to report;
        // e.g. if description resolves but switchToggle does not, the error names switchToggle.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.switchToggle;
            SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
            if (switchToggle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // No cast is made, so any View can serve as the root as long as the three children are
            // found beneath it.
            return new UiMultilineSwitchBinding(rootView, description, switchToggle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UiMultilineSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here with an explicit
        // NullPointerException before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, which is why the next line binds
        // parent rather than a returned root.
        inflater.inflate(R.layout.ui_multiline_switch, parent);
        return bind(parent);
    }
}
