/*
 * Binds a layout with a LinearLayout root and thirteen required children: two ExtendedSwitches,
 * two MaterialButtons, a ConstraintLayout, a divider, a handle image, an inner LinearLayout, four
 * option TextViews and a title. inflate and inflateAttached inflate the layout and pass the root
 * to bind. bind checks the children by id in a fixed order and builds the binding only if every
 * one exists; otherwise it throws, naming the first one absent. The root is stored twice, as
 * rootView and bottomSheet.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.ExtendedSwitch;

public final class BottomSheetOptionsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final ExtendedSwitch autoStop;
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @androidx.annotation.NonNull
    public final LinearLayout bottomSheet;
    @androidx.annotation.NonNull
    public final ConstraintLayout buttons;
    @androidx.annotation.NonNull
    public final MaterialButton cancel;
    /**
     * Typed as a plain View, so bind stores whatever view carries this id without a cast.
     */
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final ImageView handle;
    @androidx.annotation.NonNull
    public final LinearLayout innerContainer;
    @androidx.annotation.NonNull
    public final MaterialButton ok;
    @androidx.annotation.NonNull
    public final ExtendedSwitch smartPause;
    @androidx.annotation.NonNull
    public final TextView textOption1;
    @androidx.annotation.NonNull
    public final TextView textOption2;
    @androidx.annotation.NonNull
    public final TextView textOption3;
    @androidx.annotation.NonNull
    public final TextView textOption4;
    @androidx.annotation.NonNull
    public final TextView title;

    private BottomSheetOptionsBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull ExtendedSwitch autoStop, @androidx.annotation.NonNull LinearLayout bottomSheet, @androidx.annotation.NonNull ConstraintLayout buttons, @androidx.annotation.NonNull MaterialButton cancel, @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull ImageView handle, @androidx.annotation.NonNull LinearLayout innerContainer, @androidx.annotation.NonNull MaterialButton ok, @androidx.annotation.NonNull ExtendedSwitch smartPause, @androidx.annotation.NonNull TextView textOption1, @androidx.annotation.NonNull TextView textOption2, @androidx.annotation.NonNull TextView textOption3, @androidx.annotation.NonNull TextView textOption4, @androidx.annotation.NonNull TextView title) {
        this.rootView = rootView;
        this.autoStop = autoStop;
        this.bottomSheet = bottomSheet;
        this.buttons = buttons;
        this.cancel = cancel;
        this.divider = divider;
        this.handle = handle;
        this.innerContainer = innerContainer;
        this.ok = ok;
        this.smartPause = smartPause;
        this.textOption1 = textOption1;
        this.textOption2 = textOption2;
        this.textOption3 = textOption3;
        this.textOption4 = textOption4;
        this.title = title;
    }

    /**
     * Lookups run in this order: autoStop, the root cast, buttons, cancel, divider, handle,
     * innerContainer, ok, smartPause, textOption1 to textOption4, title. Each step sets id before
     * searching, so the throw reports exactly the first child that came back null. For example, if
     * everything up to ok exists but smartPause does not, id is 2131362549.
     */
    @androidx.annotation.NonNull
    public static BottomSheetOptionsBinding bind(@androidx.annotation.NonNull View rootView) {
        // id of the view looked up last, reported when it is missing
        int id = 2131361943;
        ExtendedSwitch autoStop = (ExtendedSwitch) ViewBindings.findChildViewById(rootView, 2131361943);
        if (autoStop != null) {
            // The cast happens only after autoStop is found. When autoStop is missing, a wrong
            // root type goes unnoticed and the missing-view exception is thrown instead.
            LinearLayout bottomSheet = (LinearLayout) rootView;
            id = 2131361977;
            ConstraintLayout buttons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361977);
            if (buttons != null) {
                id = 2131361981;
                MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131361981);
                if (cancel != null) {
                    id = 2131362074;
                    // No cast here, matching the View type of the divider field.
                    View divider = ViewBindings.findChildViewById(rootView, 2131362074);
                    if (divider != null) {
                        id = 2131362178;
                        ImageView handle = (ImageView) ViewBindings.findChildViewById(rootView, 2131362178);
                        if (handle != null) {
                            id = 2131362217;
                            LinearLayout innerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362217);
                            if (innerContainer != null) {
                                id = 2131362382;
                                MaterialButton ok = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131362382);
                                if (ok != null) {
                                    id = 2131362549;
                                    ExtendedSwitch smartPause = (ExtendedSwitch) ViewBindings.findChildViewById(rootView, 2131362549);
                                    if (smartPause != null) {
                                        id = 2131362629;
                                        TextView textOption1 = (TextView) ViewBindings.findChildViewById(rootView, 2131362629);
                                        if (textOption1 != null) {
                                            id = 2131362630;
                                            TextView textOption2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362630);
                                            if (textOption2 != null) {
                                                id = 2131362631;
                                                TextView textOption3 = (TextView) ViewBindings.findChildViewById(rootView, 2131362631);
                                                if (textOption3 != null) {
                                                    id = 2131362632;
                                                    TextView textOption4 = (TextView) ViewBindings.findChildViewById(rootView, 2131362632);
                                                    if (textOption4 != null) {
                                                        id = 2131362648;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, 2131362648);
                                                        if (title != null) {
                                                            // Arguments are positional, and several share a type
                                                            // (two MaterialButtons, two ExtendedSwitches, five
                                                            // TextViews). Swapping two of them would still
                                                            // compile but bind fields to the wrong views.
                                                            return new BottomSheetOptionsBinding(bottomSheet, autoStop, bottomSheet, buttons, cancel, divider, handle, innerContainer, ok, smartPause, textOption1, textOption2, textOption3, textOption4, title);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/entry name for id. The exception type is
        // NullPointerException even though the cause is a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static BottomSheetOptionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * The parent, if given, only supplies layout params during inflation. The view is attached
     * afterwards by addView when attachToParent is true, which then requires a non-null parent.
     */
    @androidx.annotation.NonNull
    public static BottomSheetOptionsBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View itemView = inflater.inflate(2131558471, parent, false);
        if (attachToParent) {
            parent.addView(itemView);
        }
        return bind(itemView);
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @androidx.annotation.NonNull
    public View getRoot() {
        return getRootView();
    }
}
