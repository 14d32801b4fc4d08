/*
 * Implements the c0 callback by passing the captured root ViewGroup, the view and the l1 value to
 * BottomDialogUtilKt.applyRootInsets, and returns its result.
 */
package cz.lorrolin.kotlin.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.c0;
import androidx.core.view.l1;

public final class ViewGroupInsetsListener implements c0 {
    public final ViewGroup root;

    public ViewGroupInsetsListener(ViewGroup viewGroup) {
        this.root = viewGroup;
    }

    @Override // androidx.core.view.c0
    public final l1 a(View view, l1 insets) {
        return BottomDialogUtilKt.applyRootInsets(this.root, view, insets);
    }
}
