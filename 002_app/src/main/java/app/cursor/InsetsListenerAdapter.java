/*
 * Implements q0_2 around a ViewGroup fixed at construction: its method a passes that group, the
 * given view and the k2_2 insets to BottomDialogUtilKt.applyBottomInsets, then returns the same
 * insets object.
 */
package app.cursor;

import android.view.View;
import android.view.ViewGroup;

import m6.k2_2;
import m6.q0_2;

public final class InsetsListenerAdapter implements q0_2 {
    @Override
    public final k2_2 a(View view, k2_2 insets) {
        BottomDialogUtilKt.applyBottomInsets(group, view, insets);
        return insets;
    }

    public InsetsListenerAdapter(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    public final ViewGroup group;
}
