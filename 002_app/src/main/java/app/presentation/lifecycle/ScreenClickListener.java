/*
 * Click listener that ignores the clicked view and calls screenClicked on the DebugFragment
 * supplied at construction.
 */
package app.presentation.lifecycle;

import android.view.View;

public final class ScreenClickListener implements View.OnClickListener {
    public final DebugFragment fragment;

    public ScreenClickListener(DebugFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.screenClicked();
    }
}
